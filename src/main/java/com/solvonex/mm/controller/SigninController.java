/*
 * Posts a BasePostRequest to a URL the caller supplies rather than a fixed constant, and reports
 * success or a NetworkError to a SigninListener. signin stores the URL on a new SigninTask before
 * calling load. The task's getUrl wraps that string in URLConst.AbsoluteUrl.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BasePostRequest;
import com.solvonex.mm.model.BaseResponse;

public class SigninController extends Controller<SigninController.SigninListener> {

    public SigninController(Context context) {
        super(context);
    }

    private class SigninTask extends RequestObjectTask<BasePostRequest, BaseResponse> {

        private String url;

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public URLConst.Url getUrl() {
            // url is null here unless setUrl ran first, which signin does before load.
            return new URLConst.AbsoluteUrl(url).get();
        }

        @Override
        public void onSuccess(BaseResponse out, boolean fromCache) {
            // The response body is dropped; the listener only learns that the call succeeded.
            mListener.onSigninSuccess();
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onSigninFailure(error);
        }

    }

    public static interface SigninListener {
        public void onSigninSuccess();

        public void onSigninFailure(NetworkError error);
    }

    public void signin(String url, BasePostRequest request) {
        SigninTask task = new SigninTask();
        task.setUrl(url);
        task.load(request, BaseResponse.class, false);
    }
}
