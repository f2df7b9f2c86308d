/*
 * Loads a discussion list from HOUSE_DISCUSS_LIST for a DiscussListener. The response is decoded
 * with load as one HouseDiscussResponse, not with load2List as the album and analysis lists are.
 * The callback names match HouseAnalysisController's list callbacks but carry a different payload
 * type.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.house.HouseDiscussRequest;
import com.solvonex.mm.model.house.HouseDiscussResponse;

public class HouseDiscussController extends Controller<HouseDiscussController.DiscussListener> {
    private class ListTask extends RequestObjectTask<HouseDiscussRequest, HouseDiscussResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.HOUSE_DISCUSS_LIST;
        }

        @Override
        public void onSuccess(HouseDiscussResponse out, boolean fromCache) {
            // Only the response object is forwarded; the task's fromCache value goes no further.
            mListener.onLoadHouseListSuccess(out);
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onLoadHouseListFailure(error);
        }
    }

    public void loadDiscussList(HouseDiscussRequest req, boolean isNeedCache) {
        ListTask task = new ListTask();
        // Passes the caller's boolean through to load, with a fresh task each call.
        task.load(req, HouseDiscussResponse.class, isNeedCache);
    }

    public HouseDiscussController(Context context) {
        super(context);
    }

    public interface DiscussListener {
        void onLoadHouseListSuccess(HouseDiscussResponse response);

        void onLoadHouseListFailure(NetworkError error);
    }

}
