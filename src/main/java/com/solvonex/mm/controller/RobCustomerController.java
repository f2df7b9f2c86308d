/*
 * Submits a RobCustomerRequest to AGENT_ROB_CUSTOM and delivers the parsed RobCunstomerResponse to
 * a RobCustomerListener. It extends OtherController rather than Controller but follows the same
 * pattern: rob creates a new RobCustomerTask for each call and loads it with the caller's cache
 * flag. The listener interface declares only a success callback.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.common.gson.OtherController;
import com.solvonex.mm.model.user.RobCunstomerResponse;
import com.solvonex.mm.model.user.RobCustomerRequest;

public class RobCustomerController extends OtherController<RobCustomerController.RobCustomerListener> {
	
	public RobCustomerController(Context context) {
		super(context);
	}
	
	public void rob(RobCustomerRequest request,boolean isCache){
		RobCustomerTask mTask=new RobCustomerTask();
		mTask.load(request,RobCunstomerResponse.class,isCache);
	}

	private class RobCustomerTask extends RequestObjectTask<RobCustomerRequest, RobCunstomerResponse>{

		@Override
		public URLConst.Url getUrl() {
			return URLConst.AGENT_ROB_CUSTOM;
		}

		@Override
		public void onSuccess(RobCunstomerResponse out, boolean fromCache) {
			mListener.onRobCunstomerListener(out);
		}

		@Override
		public void onError(NetworkError error) {
		}
		
	}

	public interface RobCustomerListener {
		void onRobCunstomerListener(RobCunstomerResponse out);
	}
}
