/*
 * Posts a ZanCaiRequest to the GLOBAL_ZAN_CAI address and reports the result to a PostListener.
 * post creates a PostTask with caching off. On success the task hands over both the BaseResponse
 * and the request it carried, and on failure it hands over the NetworkError.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.ZanCaiRequest;

public class ZanCaiPostController extends Controller<ZanCaiPostController.PostListener> {

    public ZanCaiPostController(Context context) {
        super(context);
    }

    private class PostTask extends RequestObjectTask<ZanCaiRequest, BaseResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.GLOBAL_ZAN_CAI;
        }

        @Override
        public void onSuccess(BaseResponse out, boolean fromCache) {
            // The task's inherited input field is cast to ZanCaiRequest, so the listener can see
            // which request this response belongs to.
            mListener.onPostSuccess(out, (ZanCaiRequest) this.input);
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onPostFailure(error);
        }
    }

    public static interface PostListener {
        public void onPostSuccess(BaseResponse response, ZanCaiRequest request);
        public void onPostFailure(NetworkError error);
    }

    public void post(ZanCaiRequest request) {
        PostTask task = new PostTask();
        task.load(request, BaseResponse.class, false);
    }
}
