/*
 * Sends a password-reset request to the USER_FORGET endpoint and relays the outcome to a
 * ForgetPwdListener. forgetPwd wraps the ForgetPasswordRequest in a new ForgetTask. Success passes
 * the BaseResponse without the fromCache flag, and failure passes the full NetworkError.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.user.ForgetPasswordRequest;

public class ForgetPwdCodeController extends Controller<ForgetPwdCodeController.ForgetPwdListener> {
    private class ForgetTask extends RequestObjectTask<ForgetPasswordRequest, BaseResponse> {

        @Override
        public void onSuccess(BaseResponse out, boolean fromCache) {
            mListener.onForgetSuccess(out);
        }

        @Override
        public URLConst.Url getUrl() {
            return URLConst.USER_FORGET;
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onForgetFail(error);
        }
    }

    /**
     * The ForgetPasswordRequest is sent as given, with a new task per call; load receives false as
     * its third argument.
     */
    public void forgetPwd(ForgetPasswordRequest code) {
        ForgetTask loTask = new ForgetTask();
        loTask.load(code, BaseResponse.class, false);
    }

    public ForgetPwdCodeController(Context context) {
        super(context);
    }

    public interface ForgetPwdListener {
        void onForgetSuccess(BaseResponse response);

        void onForgetFail(NetworkError error);
    }

}
