/*
 * Sends a property fee query and reports only its outcome. loadQuery posts the UserPropertyRequest
 * to the house property query URL, with caching fixed off, and parses the reply as a plain
 * BaseResponse. Success is signalled without data, and failures pass the NetworkError through.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.user.UserPropertyRequest;

/**
 * 查询物业费信息
 * 
 */
public class HousePropertyController extends
		Controller<HousePropertyController.PropertyQueryListener> {

	public HousePropertyController(Context context) {
		super(context);
	}

	public void loadQuery(UserPropertyRequest request) {
		PropertyQueryTask task = new PropertyQueryTask();
		task.load(request, BaseResponse.class, false);
	}

	public interface PropertyQueryListener {
		/**
		 * Takes no arguments: the response body is discarded, so any data the server returns is
		 * not available to the listener.
		 */
		void onQuerySuccess();

		void onQueryFailed(NetworkError error);
	}

	private class PropertyQueryTask extends
			RequestObjectTask<UserPropertyRequest, BaseResponse> {

		@Override
		public URLConst.Url getUrl() {
			return URLConst.House.HOUSE_PROPERTY_QUERY;
		}

		@Override
		public void onSuccess(BaseResponse out, boolean fromCache) {
			// The parsed BaseResponse out is ignored here; only the fact of success is reported.
			mListener.onQuerySuccess();
		}

		@Override
		public void onError(NetworkError error) {
			mListener.onQueryFailed(error);
		}
	}
}
