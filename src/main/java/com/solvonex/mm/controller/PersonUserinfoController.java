/*
 * Loads user information as a list of PersonResponse and reports it to a PersonUserInfoListener.
 * getUserInfo starts a new PersonInfoTask through load2List, which is given the element class and
 * targets PERSON_USERINFO with the caller's cache flag.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.LogicError;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.person.PersonRequest;
import com.solvonex.mm.model.person.PersonResponse;

import java.util.List;

public class PersonUserinfoController extends Controller<PersonUserinfoController.PersonUserInfoListener>{
	
	public PersonUserinfoController(Context context) {
		super(context);
	}

	public void getUserInfo(PersonRequest request,boolean cache){
		PersonInfoTask pe=new PersonInfoTask();
		pe.load2List(request, PersonResponse.class, cache);
	}
	
	private class PersonInfoTask extends RequestObjectTask<PersonRequest,List<PersonResponse>>{

		@Override
		public void onSuccess(List<PersonResponse> out,boolean fromCache) {
			mListener.onUserInfoSuccess(out);
		}

		@Override
		public URLConst.Url getUrl() {
			return URLConst.PERSON_USERINFO;
		}

		@Override
		public void onError(NetworkError error) {
			// Network and logic failures both end in onUserInfoFail with a plain string: the
			// NetworkError's message here and the LogicError's description below. Because of this,
			// the listener cannot tell the two kinds apart.
			mListener.onUserInfoFail(error.getMessage());
		}

		@Override
		public void onLogicError(LogicError error) {
			mListener.onUserInfoFail(error.getDesc());
		}
	}
	
    public interface PersonUserInfoListener{
    	void onUserInfoSuccess(List<PersonResponse> out);
    	void onUserInfoFail(String message);
    	
    }
	
}
