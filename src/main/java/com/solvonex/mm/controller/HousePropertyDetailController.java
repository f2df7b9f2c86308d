/*
 * Fetches property detail data. loadDetail creates a task that posts the
 * HousePropertyDetailRequest to the house property detail URL, with caching fixed off. The parsed
 * HousePropertyDetailResponse goes to the listener's success method, and a NetworkError goes to
 * its failure method.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.HousePropertyDetailResponse;
import com.solvonex.mm.model.house.HousePropertyDetailRequest;

/**
 * 物业详情
 * 
 */
public class HousePropertyDetailController
		extends
		Controller<HousePropertyDetailController.HousePropertyDetailListener> {

	public HousePropertyDetailController(Context context) {
		super(context);
	}

	public void loadDetail(HousePropertyDetailRequest request) {
		HousePropertyDetailTask task = new HousePropertyDetailTask();
		task.load(request, HousePropertyDetailResponse.class, false);
	}

	public interface HousePropertyDetailListener {
		/**
		 * Listener methods here begin with a capital letter, unlike the other controllers, so
		 * implementers must match these exact names.
		 */
		void HousePropertyDetailSuccess(HousePropertyDetailResponse response);

		void HousePropertyDetailFailed(NetworkError error);
	}

	private class HousePropertyDetailTask extends
			RequestObjectTask<HousePropertyDetailRequest, HousePropertyDetailResponse> {
		@Override
		public URLConst.Url getUrl() {
			return URLConst.House.HOUSE_PROPERTY_DETAIL;
		}

		@Override
		public void onSuccess(HousePropertyDetailResponse out, boolean fromCache) {
			// Passes the parsed detail on and drops fromCache; caching is off for this request
			// anyway.
			mListener.HousePropertyDetailSuccess(out);
		}

		@Override
		public void onError(NetworkError error) {
			mListener.HousePropertyDetailFailed(error);
		}
	}
}
