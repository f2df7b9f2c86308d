/*
 * Sends a reply to a forum comment and reports the outcome to a ReplyMeReplyListener.
 * postReplyMeReply builds a new PersonMyRemindReplyTask for each call and loads the request
 * against the FORUM_COMMENT endpoint, parsing the body as a plain BaseResponse. The task then
 * forwards either the response or the NetworkError, unchanged, to the inherited mListener.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.person.PersonReplyMeReplyRequest;

public class PersonReplyMeReplyController extends Controller<PersonReplyMeReplyController.ReplyMeReplyListener>{
	
	public PersonReplyMeReplyController(Context context) {
		super(context);
	}

	/**
	 * The cache flag is handed to load unchanged, so the caller alone decides it for each reply.
	 */
	public void postReplyMeReply(PersonReplyMeReplyRequest request,boolean cache){
		PersonMyRemindReplyTask remindTask=new PersonMyRemindReplyTask();
		remindTask.load(request, BaseResponse.class, cache);
	}
	
	 private class PersonMyRemindReplyTask extends RequestObjectTask<PersonReplyMeReplyRequest, BaseResponse>{

		@Override
		public URLConst.Url getUrl() {
			return URLConst.FORUM_COMMENT;
		}

		@Override
		public void onSuccess(BaseResponse out, boolean fromCache) {
			mListener.onReplySuccess(out);
		}

		@Override
		public void onError(NetworkError error) {
			mListener.onReplyFail(error);
		}
		
	 }
    
    public interface ReplyMeReplyListener{
    	
    	void onReplySuccess(BaseResponse out);
    	void onReplyFail(NetworkError error);
    	
    }
}
