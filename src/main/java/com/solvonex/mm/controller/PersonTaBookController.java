/*
 * Fetches notebook entries as a list and hands them to a TaBookListener. getTABook creates a new
 * TaTask for each call and loads it against the TA_NOTEBOOK endpoint with the caller's cache flag.
 * Success delivers the whole list and failure delivers the NetworkError, both through the
 * inherited mListener.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.person.PersonMyCollectResponse;
import com.solvonex.mm.model.person.PersonTARequest;

import java.util.List;

/**
 * TA 的笔记本
 *
 */
public class PersonTaBookController extends Controller<PersonTaBookController.TaBookListener>{

	public PersonTaBookController(Context context) {
		super(context);
	}
	
	public void getTABook(PersonTARequest requst,boolean cache){
		TaTask task=new TaTask();
		// load2List is used because the task's output type is a List. Its class argument names the
		// element type, PersonMyCollectResponse, not List itself.
		task.load2List(requst,PersonMyCollectResponse.class, cache);
	}
	 
	public class TaTask extends RequestObjectTask<PersonTARequest,List<PersonMyCollectResponse>>{

		@Override
		public URLConst.Url getUrl() {
			return URLConst.TA_NOTEBOOK;
		}

		@Override
		public void onSuccess(List<PersonMyCollectResponse> out,boolean fromCache) {
			mListener.onTaBookSuccess(out);
		}

		@Override
		public void onError(NetworkError error) {
			mListener.onTaBookFaile(error);
		}
		
	}
	
	public interface TaBookListener{
		void onTaBookSuccess(List<PersonMyCollectResponse> responses);
		void onTaBookFaile(NetworkError e);
	}

}
