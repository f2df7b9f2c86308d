/*
 * Requests a user card and reports the PersonUserCardResponse or NetworkError to a
 * UserCardListener. getUserCard builds a new UserCardTask for each call and loads it against
 * PERSON_USERCARD with the caller's cache flag. The task's callbacks forward their argument
 * unchanged to the inherited mListener, so the listener must be attached before the request
 * completes.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.person.PersonUserCardRequest;
import com.solvonex.mm.model.person.PersonUserCardResponse;

public class PersonUserCardController extends Controller<PersonUserCardController.UserCardListener>{
	
	public PersonUserCardController(Context context) {
		super(context);
	}

	public void getUserCard(PersonUserCardRequest request,boolean cache){
		UserCardTask usertask=new UserCardTask();
		usertask.load(request, PersonUserCardResponse.class, cache);
	}
	
	private class UserCardTask extends RequestObjectTask<PersonUserCardRequest,PersonUserCardResponse>{

		@Override
		public URLConst.Url getUrl() {
			return URLConst.PERSON_USERCARD;
		}

		@Override
		public void onSuccess(PersonUserCardResponse out, boolean fromCache) {
			mListener.onUserCardSuccess(out);
		}

		@Override
		public void onError(NetworkError error) {
			mListener.onUserCardFail(error);
		}
		
	}
	
	public interface UserCardListener{
		void onUserCardSuccess(PersonUserCardResponse reponse);
		void onUserCardFail(NetworkError error);
	}

}
