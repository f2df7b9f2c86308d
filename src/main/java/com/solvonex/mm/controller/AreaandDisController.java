/*
 * Sends a BuildingIdRequest to URLConst.House.SEARCH_AREA_AND_DIS and passes the parsed
 * AreaAndDistrictResponse to onLoadAreaSuccess. A failure reaches the listener only as the text of
 * NetworkError.getMessage, which for a logic error is the server's description, so the error type
 * is not passed on.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.house.AreaAndDistrictResponse;
import com.solvonex.mm.model.house.BuildingIdRequest;

/**
 * Looks up the district (urban) and board (partArea) of a building.
 */
public class AreaandDisController extends Controller<AreaandDisController.AreaandDisListener> {

    public AreaandDisController(Context context) {
        super(context);
    }

    private class AreaTask extends RequestObjectTask<BuildingIdRequest, AreaAndDistrictResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.House.SEARCH_AREA_AND_DIS;
        }

        @Override
        public void onSuccess(AreaAndDistrictResponse out, boolean fromCache) {
            mListener.onLoadAreaSuccess(out);
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onLoadAreaFailed(error.getMessage());
        }
    }

    public void getArea(BuildingIdRequest request, boolean cache) {
        AreaTask task = new AreaTask();
        // Each call builds a new task, and cache is passed through as its caching flag.
        task.load(request, AreaAndDistrictResponse.class, cache);
    }

    public interface AreaandDisListener {
        void onLoadAreaSuccess(AreaAndDistrictResponse response);

        void onLoadAreaFailed(String message);
    }
}
