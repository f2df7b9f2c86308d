/*
 * Fetches a list for a RobCustomerRequest by posting it to AGENT_ROB_CUSTOM_LIST, then hands the
 * RobCunstomerListResponse to a RobCustomerListListener. showRobList creates a new
 * RobCustomerListTask for each call and passes the cache flag through to load. The base class is
 * OtherController, the same as the single-item request uses.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.common.gson.OtherController;
import com.solvonex.mm.model.user.RobCunstomerListResponse;
import com.solvonex.mm.model.user.RobCustomerRequest;
import com.solvonex.mm.util.pay.LogUtils;

public class RobCustomerListController extends OtherController<RobCustomerListController.RobCustomerListListener> {
	
	public RobCustomerListController(Context context) {
		super(context);
	}
	
	public void showRobList(RobCustomerRequest request, boolean isCache){

		RobCustomerListTask mTask=new RobCustomerListTask();
		mTask.load(request,RobCunstomerListResponse.class,isCache);
	}

	private class RobCustomerListTask extends RequestObjectTask<RobCustomerRequest, RobCunstomerListResponse>{

		@Override
		public URLConst.Url getUrl() {
			return URLConst.AGENT_ROB_CUSTOM_LIST;
		}

		@Override
		public void onSuccess(RobCunstomerListResponse out, boolean fromCache) {
			mListener.onRobCustomerListListener(out);
		}

		@Override
		public void onError(NetworkError error) {
			// A failure is only written to the info log along with its error type. The listener
			// interface has no failure method, so callers receive no callback in this case.
			LogUtils.i("RobCustomerList is failed:"+error.getErrorType());
		}
	}

	public interface RobCustomerListListener {
		void onRobCustomerListListener(RobCunstomerListResponse out);
	}
}
