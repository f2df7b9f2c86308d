/*
 * Sends a BuildingIdRequest to URLConst.House.GET_BUILDINGCOUNT through OtherController, so the
 * whole answer body is parsed into GetBuildNumResponse and passed to onBuildingListSuccess. Any
 * failure arrives at onBuildingListFailure as a NetworkError, whose type and user text the caller
 * can read.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.common.gson.OtherController;
import com.solvonex.mm.model.house.BuildingIdRequest;
import com.solvonex.mm.model.house.GetBuildNumResponse;

/**
 * Loads the building numbers of an estate from GET_BUILDINGCOUNT. Like UnitsListController, the
 * answer carries its list at the top level.
 */
public class BuildingListController extends OtherController<BuildingListController.BuildingListListener> {

    public BuildingListController(Context context) {
        super(context);
    }

    public interface BuildingListListener {
        void onBuildingListSuccess(GetBuildNumResponse response);

        void onBuildingListFailure(NetworkError error);
    }

    private class BuildingListTask extends RequestObjectTask<BuildingIdRequest, GetBuildNumResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.House.GET_BUILDINGCOUNT;
        }

        @Override
        public void onSuccess(GetBuildNumResponse out, boolean fromCache) {
            // mListener is read when the callback runs, so it must be set through setListener
            // before the answer arrives.
            mListener.onBuildingListSuccess(out);
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onBuildingListFailure(error);
        }
    }

    public void getBuildList(BuildingIdRequest request, boolean cache) {
        BuildingListTask task = new BuildingListTask();
        // A fresh task is built per call, and cache becomes the request's shouldCache flag.
        task.load(request, GetBuildNumResponse.class, cache);
    }
}
