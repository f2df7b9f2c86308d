/*
 * Publishes a house for an agent. postData sends the PublishHouseRequest to
 * URLConst.AGENT_PUBLISH_HOUSE through a new task with caching off, and reads the answer only as a
 * BaseResponse envelope. It then calls onPostSuccess with that envelope and the from-cache flag,
 * or onPostFail with a NetworkError.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.agent.PublishHouseRequest;

/**
 * Sends a house an agent publishes and reports the result through DataPostListener.
 */
public class DgPublishAgentController extends Controller<DgPublishAgentController.DataPostListener> {
    private class PublishTask extends RequestObjectTask<PublishHouseRequest, BaseResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.AGENT_PUBLISH_HOUSE;
        }

        @Override
        public void onSuccess(BaseResponse out, boolean fromCache) {
            mListener.onPostSuccess(out, fromCache);
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onPostFail(error);
        }
    }

    public void postData(PublishHouseRequest request) {
        PublishTask task = new PublishTask();
        // Only the envelope class is given, so any answer fields beyond those of BaseResponse are
        // not read.
        task.load(request, BaseResponse.class, false);
    }

    public DgPublishAgentController(Context context) {
        super(context);
    }

    public interface DataPostListener {
        void onPostSuccess(BaseResponse response, boolean from);

        void onPostFail(NetworkError error);
    }
}
