/*
 * Drives registration through two requests: getCode asks USER_SENDER for a message code, and
 * register submits a RegisterRequest to USER_REG. Each call creates its own task and passes false
 * for the cache flag. Results from both tasks flow to one RegisterListener through the inherited
 * mListener. The listener has five callbacks because the two tasks route their failures
 * differently.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.LogicError;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.user.MessageCodeRequest;
import com.solvonex.mm.model.user.MessageCodeResponse;
import com.solvonex.mm.model.user.RegisterRequest;

public class RegisterController extends Controller<RegisterController.RegisterListener>{

	private class CodeTask extends RequestObjectTask<MessageCodeRequest, MessageCodeResponse>{

		@Override
		public void onSuccess(MessageCodeResponse out,boolean fromCache) {
			mListener.onCodeSuccess(out);
		}

		@Override
		public URLConst.Url getUrl() {
			return URLConst.USER_SENDER;
		}

		@Override
		public void onError(NetworkError error) {
			// Both failure kinds of the code request are reduced to a string and go to
			// onUserInfoFail. They never reach the registration failure callbacks.
			mListener.onUserInfoFail(error.getMessage());
		}

		@Override
		public void onLogicError(LogicError error) {
			mListener.onUserInfoFail(error.getDesc());
		}
	}

	private class RegisterTask extends RequestObjectTask<RegisterRequest, BaseResponse>{

		@Override
		public void onSuccess(BaseResponse out,boolean fromCache) {
			mListener.onRegisterSuccess(out);
		}

		@Override
		public URLConst.Url getUrl() {
			return URLConst.USER_REG;
		}

		/**
		 * Registration splits its failures. A network error reaches onFail with the whole
		 * NetworkError, while a logic error reaches onRegisterFail with only its description.
		 */
		@Override
		public void onError(NetworkError error) {
			mListener.onFail(error);
		}

		@Override
		public void onLogicError(LogicError error) {
			mListener.onRegisterFail(error.getDesc());
		}
	}

	public interface RegisterListener{
		void onCodeSuccess(MessageCodeResponse out);
		void onUserInfoFail(String message);
		void onRegisterSuccess(BaseResponse out);
		void onRegisterFail(String message);
		void onFail(NetworkError error);
	}

	public RegisterController(Context context) {
		super(context);
	}

	public void getCode(MessageCodeRequest code){
		CodeTask loTask = new CodeTask();
		loTask.load(code,MessageCodeResponse.class,false);
	}

	public void register(RegisterRequest code){
		RegisterTask loTask = new RegisterTask();
		loTask.load(code,BaseResponse.class,false);
	}

}
