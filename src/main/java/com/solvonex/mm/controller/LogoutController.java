/*
 * Posts a logout request to the user-logout endpoint and hands the parsed BaseResponse or the
 * NetworkError to a LogoutListener. postLogout builds a new task per call and forwards the
 * needCache flag unchanged to the inherited load.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.user.LogoutRequest;

public class LogoutController extends Controller<LogoutController.LogoutListener> {

    public LogoutController(Context c) {
        super(c);
    }

    public void postLogout(LogoutRequest req, boolean needCache) {
        MyPointTask mc = new MyPointTask();
        mc.load(req, BaseResponse.class, needCache);
    }

    public class MyPointTask extends RequestObjectTask<LogoutRequest, BaseResponse> {

        @Override
        public void onSuccess(BaseResponse out, boolean fromCache) {
            mListener.onLogoutSuccess(out);
        }

        @Override
        public URLConst.Url getUrl() {
            return URLConst.USER_LOGOUT;
        }

        @Override
        public void onError(NetworkError error) {
            // The error object itself is handed over rather than a null, so the listener can
            // inspect the failure.
            mListener.onLogoutFaile(error);
        }
    }

    public interface LogoutListener {

        void onLogoutSuccess(BaseResponse res);

        void onLogoutFaile(NetworkError res);
    }
}
