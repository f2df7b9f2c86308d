/*
 * Posts a sign-in request and passes the parsed PersonSignResponse or the NetworkError to a
 * PersonSigninListener. postsignin creates a new personsigninTask for each call, and the task
 * targets the PERSON_SIGNIN endpoint. Its two callbacks call the inherited mListener directly, so
 * a listener has to be attached before a result arrives.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.person.PersonRequest;
import com.solvonex.mm.model.person.PersonSignResponse;

public class PersonSigninController extends Controller<PersonSigninController.PersonSigninListener>{
	
	public PersonSigninController(Context context) {
		super(context);
	}

	public void postsignin(PersonRequest request,boolean cache){
		personsigninTask person=new personsigninTask();
		person.load(request, PersonSignResponse.class, cache);
	}
	
	private class personsigninTask extends RequestObjectTask<PersonRequest,PersonSignResponse>{

		@Override
		public URLConst.Url getUrl() {
			return URLConst.PERSON_SIGNIN;
		}

	
		@Override
		public void onSuccess(PersonSignResponse out, boolean fromCache) {
			mListener.onSignSuccess(out);
		}

	
		@Override
		public void onError(NetworkError error) {
			mListener.onSignFail(error);
		}
		
	}
    
    public interface PersonSigninListener{
    	void onSignSuccess(PersonSignResponse out);
    	void onSignFail(NetworkError error);
    }
}
