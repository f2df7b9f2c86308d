/*
 * Fetches house door-number data from the House.GET_HOUSE_DOOR endpoint and passes the
 * GetHouseDoorNumResponse to a DoorNumListListener. Unlike most of its neighbours, it extends
 * OtherController from the gson package rather than Controller. loadDoorNum starts a new
 * DoorNumListTask for each call.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.common.gson.OtherController;
import com.solvonex.mm.model.house.DoorNumRequest;
import com.solvonex.mm.model.house.GetHouseDoorNumResponse;

public class DoorNumListController extends OtherController<DoorNumListController.DoorNumListListener> {

    private class DoorNumListTask extends RequestObjectTask<DoorNumRequest, GetHouseDoorNumResponse> {
        @Override
        public URLConst.Url getUrl() {
            return URLConst.House.GET_HOUSE_DOOR;
        }

        @Override
        public void onSuccess(GetHouseDoorNumResponse out, boolean fromCache) {
            mListener.onDoorNumlistSuccess(out);
        }

        @Override
        public void onError(NetworkError error) {

        }
    }

    public void loadDoorNum(DoorNumRequest req, boolean cache){
        DoorNumListTask tasks = new DoorNumListTask();
        tasks.load(req, GetHouseDoorNumResponse.class, false);
    }

    public DoorNumListController(Context context) {
        super(context);
    }


    /**
     * Has a single callback taking just the parsed response, so implementers get no cache flag and
     * no error object through it.
     */
    public interface DoorNumListListener{
        void onDoorNumlistSuccess(GetHouseDoorNumResponse response);
    }
}
