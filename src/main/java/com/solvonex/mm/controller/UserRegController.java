/*
 * Submits a RegisterRequest to the USER_REG address and turns the outcome into either a success
 * call or a failure message on a RegListener. The task expects no response body, so reg passes
 * null as the response class and turns caching off.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.LogicError;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.user.RegisterRequest;

public class UserRegController extends Controller<UserRegController.RegListener> {

    public UserRegController(Context context) {
        super(context);
    }

    private class RegTask extends RequestObjectTask<RegisterRequest, Void> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.USER_REG;
        }

        @Override
        public void onSuccess(Void out, boolean fromCache) {
            mListener.onRegSuccess();
        }

        @Override
        public void onError(NetworkError error) {
            // Both kinds of failure reach onRegFail as text: a NetworkError gives its getMessage
            // and a LogicError gives its getDesc, so the listener cannot tell them apart.
            mListener.onRegFail(error.getMessage());
        }

        @Override
        public void onLogicError(LogicError error) {
            mListener.onRegFail(error.getDesc());
        }
    }

    public static interface RegListener {
        public void onRegSuccess();
        public void onRegFail(String reason);
    }

    public void reg(RegisterRequest request) {
        RegTask regTask = new RegTask();
        regTask.load(request, null, false);
    }
}
