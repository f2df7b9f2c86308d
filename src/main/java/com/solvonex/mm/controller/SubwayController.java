/*
 * Fetches a list of SubwayResponse items from the SUBWAY_LIST address and hands it to a
 * SubwayListener. load creates a LoadTask and calls load2List with SubwayResponse as the element
 * class, so the result arrives as a List rather than a single object.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseRequest;
import com.solvonex.mm.model.SubwayResponse;

import java.util.List;

public class SubwayController extends Controller<SubwayController.SubwayListener>{

    public static interface SubwayListener {
        public void onLoadSubway(List<SubwayResponse> responses);
    }

    public SubwayController(Context context) {
        super(context);
    }

    private class LoadTask extends RequestObjectTask<BaseRequest, List<SubwayResponse>> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.House.SUBWAY_LIST;
        }

        @Override
        public void onSuccess(List<SubwayResponse> out, boolean fromCache) {
            mListener.onLoadSubway(out);
        }

        @Override
        public void onError(NetworkError error) {
            // Failure goes through the same callback with null, so onLoadSubway implementations
            // must treat a null list as an error, not as an empty result.
            mListener.onLoadSubway(null);
        }
    }

    public void load(BaseRequest request, boolean fromCache) {
        LoadTask task = new LoadTask();
        task.load2List(request, SubwayResponse.class, fromCache);
    }
}
