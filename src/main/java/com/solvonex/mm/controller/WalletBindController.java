/*
 * Posts a WalletBindRequest to the Profile.WALLET_BIND address and reports either a BaseResponse
 * or a NetworkError to a BindListener. bind creates a BindTask per call and always loads with
 * caching off. The task's callbacks forward through the controller's inherited mListener.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseRequest;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.agent.WalletBindRequest;

public class WalletBindController extends Controller<WalletBindController.BindListener> {
    public WalletBindController(Context context) {
        super(context);
    }

    private class BindTask extends RequestObjectTask<BaseRequest, BaseResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.Profile.WALLET_BIND;
        }

        @Override
        public void onSuccess(BaseResponse out, boolean fromCache) {
            mListener.onBindSuccess(out);
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onBindFailure(error);
        }
    }

    public static interface BindListener {
        public void onBindSuccess(BaseResponse response);
        public void onBindFailure(NetworkError error);
    }

    public void bind(WalletBindRequest request) {
        BindTask task = new BindTask();
        // fromCache is fixed at false here, and bind offers no parameter to change it.
        task.load(request, BaseResponse.class, false);
    }
}
