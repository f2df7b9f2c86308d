/*
 * Submits user feedback to the SETTINGS_FEEDBACK endpoint and reports the result to a
 * FeedBackListener. feedback wraps the FeedBackRequest in a new LoadTask. On success the task
 * forwards the BaseResponse. On a network error it forwards only the error's message string, so
 * listeners never receive the NetworkError itself.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.user.FeedBackRequest;

public class FeedBackController extends Controller<FeedBackController.FeedBackListener> {
    private class LoadTask extends RequestObjectTask<FeedBackRequest, BaseResponse> {
        @Override
        public URLConst.Url getUrl() {
            return URLConst.SETTINGS_FEEDBACK;
        }

        @Override
        public void onSuccess(BaseResponse out, boolean fromCache) {
            mListener.onSuccess(out);
        }

        @Override
        public void onError(NetworkError error) {
            // Converts the NetworkError to its message here, which is why FeedBackListener.onError
            // takes a String instead of an error object.
            mListener.onError(error.getMessage());
        }
    }

    public void feedback(FeedBackRequest req) {
        LoadTask task = new LoadTask();
        task.load(req, BaseResponse.class, false);
    }

    public FeedBackController(Context context) {
        super(context);
    }

    public interface FeedBackListener {
        void onSuccess(BaseResponse response);

        void onError(String errorString);
    }
}
