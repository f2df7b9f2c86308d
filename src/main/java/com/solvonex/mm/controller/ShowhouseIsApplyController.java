/*
 * Sends a ShowingHouseNumExistRequest to the WATCH_HOUSE_IS_EXIEST address and passes the parsed
 * ShowingHouseNumExistResponse to a ShowHouseIsApplyListener. loadHouse creates a new task for
 * each call and hands it the request, the response class and the caller's cache flag. The task's
 * onSuccess then forwards the result through the controller's inherited mListener.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.common.gson.OtherController;
import com.solvonex.mm.model.house.ShowingHouseNumExistRequest;
import com.solvonex.mm.model.house.ShowingHouseNumExistResponse;

public class ShowhouseIsApplyController extends OtherController<ShowhouseIsApplyController.ShowHouseIsApplyListener>{

    public ShowhouseIsApplyController(Context context) {
        super(context);
    }

    public static interface ShowHouseIsApplyListener {
        public void onShowhouseIsApplySuccess(ShowingHouseNumExistResponse response);
    }

    private class ShowHouseIsApplyTask extends RequestObjectTask<ShowingHouseNumExistRequest, ShowingHouseNumExistResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.House.WATCH_HOUSE_IS_EXIEST;
        }

        @Override
        public void onSuccess(ShowingHouseNumExistResponse out, boolean fromCache) {
            mListener.onShowhouseIsApplySuccess(out);
        }

        @Override
        public void onError(NetworkError error) {

        }
    }

    /**
     * Each call builds its own task, so no task object is shared between requests, and the
     * fromCache flag reaches load unchanged.
     */
    public void loadHouse(ShowingHouseNumExistRequest request, boolean fromCache) {
        ShowHouseIsApplyTask task = new ShowHouseIsApplyTask();
        task.load(request, ShowingHouseNumExistResponse.class, fromCache);
    }
}
