/*
 * Sends a UnitsListRequest to the GET_HOUSE_UNITS address and passes the parsed
 * GetBuildingUnitsResponse to a UnitsListListener. loadUnits builds a new UnitsListTask per call.
 * The task's onSuccess forwards the response through the controller's inherited mListener.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.common.gson.OtherController;
import com.solvonex.mm.model.house.GetBuildingUnitsResponse;
import com.solvonex.mm.model.house.UnitsListRequest;

public class UnitsListController extends OtherController<UnitsListController.UnitsListListener>{

    public UnitsListController(Context context) {
        super(context);
    }

    public static interface UnitsListListener {
        public void onUnitsListSuccess(GetBuildingUnitsResponse response);
    }

    private class UnitsListTask extends RequestObjectTask<UnitsListRequest, GetBuildingUnitsResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.House.GET_HOUSE_UNITS;
        }

        @Override
        public void onSuccess(GetBuildingUnitsResponse out, boolean fromCache) {
            // This is the only place where the task calls the listener.
            mListener.onUnitsListSuccess(out);
        }

        @Override
        public void onError(NetworkError error) {

        }
    }

    /**
     * load is given GetBuildingUnitsResponse.class, which matches the task's second type
     * parameter, the type that onSuccess receives.
     */
    public void loadUnits(UnitsListRequest request, boolean fromCache) {
        UnitsListTask task = new UnitsListTask();
        // load gets the caller's fromCache choice for this request.
        task.load(request, GetBuildingUnitsResponse.class, fromCache);
    }
}
