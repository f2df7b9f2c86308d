/*
 * Requests a message code from the user-sender endpoint and reports the result to a CodeListener,
 * either as the parsed response or as a plain-text failure message. getCode always passes false as
 * the cache flag. Two failure routes, network errors and logic errors, both end in onCodeFail. The
 * listener therefore receives only a string and cannot tell the two apart.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.LogicError;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.user.MessageCodeRequest;
import com.solvonex.mm.model.user.MessageCodeResponse;
import com.solvonex.mm.util.pay.LogUtils;

public class MessageCodeController extends Controller<MessageCodeController.CodeListener> {

    public MessageCodeController(Context c) {
        super(c);
    }

    public void getCode(MessageCodeRequest code) {
        CodeTask loTask = new CodeTask();
        loTask.load(code, MessageCodeResponse.class, false);
    }

    private class CodeTask extends RequestObjectTask<MessageCodeRequest, MessageCodeResponse> {

        @Override
        public void onSuccess(MessageCodeResponse out, boolean fromCache) {
            mListener.onCodeSuccess(out);
        }

        @Override
        public URLConst.Url getUrl() {
            return URLConst.USER_SENDER;
        }

        @Override
        public void onError(NetworkError error) {
            // Logs the network error's message, then passes that same message to the listener.
            LogUtils.i("未注册的手机号"+error.getMessage());
            mListener.onCodeFail(error.getMessage());
        }

        /**
         * Logic errors carry their text in getDesc rather than getMessage, so this route reads a
         * different field before reaching the same callback.
         */
        @Override
        public void onLogicError(LogicError error) {
            mListener.onCodeFail(error.getDesc());
        }
    }

    public interface CodeListener {

        void onCodeSuccess(MessageCodeResponse res);

        void onCodeFail(String msg);

    }
}
