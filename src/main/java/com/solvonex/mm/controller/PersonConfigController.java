/*
 * Changes the user's phone number or password and reports either outcome through one
 * ModifyUserInfoListener, so the listener cannot tell which call finished. post sends a
 * ChangePhoneRequest to an endpoint chosen by AppConfig.isAgent(), and change sends a
 * ChangePwdRequest. Failures reach the listener only as a string. Network errors give their
 * message, and logic errors give their description after the base handler has run. Both calls pass
 * false as the cache flag.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.AppConfig;
import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.LogicError;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.person.ChangePhoneRequest;
import com.solvonex.mm.model.person.ChangePwdRequest;

public class PersonConfigController extends Controller<PersonConfigController.ModifyUserInfoListener> {
    public interface ModifyUserInfoListener {
        void onModifyUserInfoSuccess(BaseResponse data);

        void onModifyUserInfoFailure(String desc);
    }

    public PersonConfigController(Context context) {
        super(context);
    }

    public void post(ChangePhoneRequest request) {
        UserTask task = new UserTask();
        task.load(request, BaseResponse.class, false);
    }

    public void change(ChangePwdRequest request) {
        PwdTask task = new PwdTask();
        task.load(request, BaseResponse.class, false);
    }

    private class PwdTask extends RequestObjectTask<ChangePwdRequest, BaseResponse> {

        @Override
        public void onSuccess(BaseResponse data, boolean fromCache) {
            mListener.onModifyUserInfoSuccess(data);
        }

        @Override
        public URLConst.Url getUrl() {
            return AppConfig.isAgent() ? URLConst.PWD_MODIFY : URLConst.PWD_MODIFY;
        }

        @Override
        public void onError(NetworkError networkError) {
            mListener.onModifyUserInfoFailure(networkError.getMessage());
        }

        @Override
        public void onLogicError(LogicError logicError) {
            // The base onLogicError runs first so that its handling is kept; the listener then
            // gets the description from the LogicError.
            super.onLogicError(logicError);
            mListener.onModifyUserInfoFailure(logicError.getDesc());
        }
    }


    private class UserTask extends RequestObjectTask<ChangePhoneRequest, BaseResponse> {

        @Override
        public void onSuccess(BaseResponse data, boolean fromCache) {
            mListener.onModifyUserInfoSuccess(data);
        }

        @Override
        public URLConst.Url getUrl() {
            // Agent accounts go to the agent phone endpoint and all others to the user modify
            // endpoint. The check runs each time getUrl is called, so a role change takes effect
            // on the next request.
            return AppConfig.isAgent() ? URLConst.AGENTPHONEMODIFY : URLConst.USERMODIFY;
        }

        @Override
        public void onError(NetworkError networkError) {
            // Failures are flattened to a message string, so the listener cannot tell a network
            // failure from a logic error.
            mListener.onModifyUserInfoFailure(networkError.getMessage());
        }

        @Override
        public void onLogicError(LogicError logicError) {
            super.onLogicError(logicError);
            mListener.onModifyUserInfoFailure(logicError.getDesc());
        }
    }
}
