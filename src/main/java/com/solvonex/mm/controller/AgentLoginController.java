/*
 * Logs an agent in. login sends the LoginRequest to URLConst.AGENT_LOGIN through a fresh task with
 * no caching, and the answer is parsed into AgentLoginResponse. The task routes a success to
 * onLoginSuccess, a logic error to onLoginFail with its description, and other failures to onFail
 * as a NetworkError.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.LogicError;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.agent.AgentLoginResponse;
import com.solvonex.mm.model.user.LoginRequest;

/**
 * 经纪人登录
 */
public class AgentLoginController extends Controller<AgentLoginController.LoginListener> {

    public AgentLoginController(Context context) {
        super(context);
    }

    private class LoginTask extends RequestObjectTask<LoginRequest, AgentLoginResponse> {

        @Override
        public void onSuccess(AgentLoginResponse out, boolean fromCache) {
            // The callbacks call mListener directly, so a listener must be set before the answer
            // arrives.
            mListener.onLoginSuccess(out);
        }

        @Override
        public URLConst.Url getUrl() {
            return URLConst.AGENT_LOGIN;
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onFail(error);
        }

        /**
         * Server-side rejections go to onLoginFail with the server's message.
         */
        @Override
        public void onLogicError(LogicError error) {
            mListener.onLoginFail(error.getDesc());
        }
    }

    public static interface LoginListener {
        public void onLoginSuccess(AgentLoginResponse response);
        public void onFail(NetworkError error);
        public void onLoginFail(String reason);
    }

    public void login(LoginRequest request) {
        // A new task is built for each call, so overlapping logins each keep their own task.
        LoginTask loTask = new LoginTask();
        loTask.load(request, AgentLoginResponse.class, false);
    }
}
