/*
 * Loads assistant data from the ASSISTANT endpoint and hands it to an AssistantListener. On
 * success the listener gets a HouseAssistantResponse together with the fromCache flag; on failure
 * it gets a NetworkError. loadData passes each request to a new AssistantTask along with the
 * caller's boolean.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseRequest;
import com.solvonex.mm.model.house.HouseAssistantResponse;
import com.solvonex.mm.model.news.NewsRequest;

public class HouseAssistantController extends Controller<HouseAssistantController.AssistantListener> {
    private class AssistantTask extends RequestObjectTask<BaseRequest, HouseAssistantResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.ASSISTANT;
        }

        @Override
        public void onSuccess(HouseAssistantResponse out, boolean fromCache) {
            mListener.onLoadSuccess(out, fromCache);
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onLoadFail(error);
        }
    }

    /**
     * Accepts a NewsRequest although the task is typed on BaseRequest. This compiles only because
     * NewsRequest is assignable to BaseRequest, so any BaseRequest-level handling applies to it.
     */
    public void loadData(NewsRequest req, boolean isNeedCache) {
        AssistantTask task = new AssistantTask();
        task.load(req, HouseAssistantResponse.class, isNeedCache);
    }

    public HouseAssistantController(Context context) {
        super(context);
    }

    public interface AssistantListener {

        void onLoadSuccess(HouseAssistantResponse response, boolean from);

        void onLoadFail(NetworkError error);
    }

}
