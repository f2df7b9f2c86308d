package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.LogicError;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.user.LoginRequest;
import com.solvonex.mm.model.user.LoginResponse;

public class UserLoginController extends Controller<UserLoginController.LoginListener> {

    /**
     * Held on the controller and copied by each task when it is created, so a second login
     * started before the first returns does not change the value the first callback reports.
     */
    private String sty;

    public UserLoginController(Context context) {
        super(context);
    }

    private class LoginTask extends RequestObjectTask<LoginRequest, LoginResponse> {

        private final String sty = UserLoginController.this.sty;

        @Override
        public void onSuccess(LoginResponse out, boolean fromCache) {
            mListener.onLoginSuccess(out, sty);
        }

        @Override
        public URLConst.Url getUrl() {
            return URLConst.USER_LOGIN;
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onFail(error);
        }

        /**
         * Server-side rejections go to onLoginFail with the error's description. Transport
         * failures go to onFail.
         */
        @Override
        public void onLogicError(LogicError error) {
            mListener.onLoginFail(error.getDesc());
        }
    }

    public static interface LoginListener {
        public void onLoginSuccess(LoginResponse response, String sty);
        public void onFail(NetworkError error);
        public void onLoginFail(String reason);
    }

    public void login(LoginRequest request, String sty) {
        // Must be set before the task is created, because the task copies it from this field.
        this.sty = sty;
        LoginTask loTask = new LoginTask();
        loTask.load(request, LoginResponse.class, false);
    }
}
