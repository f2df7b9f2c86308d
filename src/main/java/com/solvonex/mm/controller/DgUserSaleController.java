/*
 * Sends a request to the user sale delegation endpoint and reports the outcome to a
 * DataPostListener. postData creates a fresh DelegationTask for each call. The task's callbacks
 * forward either the BaseResponse together with its fromCache flag, or the NetworkError, to the
 * listener held in mListener.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseRequest;
import com.solvonex.mm.model.BaseResponse;

public class DgUserSaleController extends Controller<DgUserSaleController.DataPostListener>{
    private class DelegationTask extends RequestObjectTask<BaseRequest, BaseResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.USER_SALE_DELEGATION;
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

    /**
     * Each call builds its own task, so several posts can be in flight at once, all reporting to
     * the same listener. The third load argument is false here, whatever the request is.
     */
    public void postData(BaseRequest request) {
        DelegationTask task = new DelegationTask();
        task.load(request, BaseResponse.class, false);
    }

    public DgUserSaleController(Context context) {
        super(context);
    }

    public interface DataPostListener {
        void onPostSuccess(BaseResponse response, boolean from);

        void onPostFail(NetworkError error);
    }


}
