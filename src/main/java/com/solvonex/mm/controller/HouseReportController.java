/*
 * Reports a listing to the server. report posts the HouseReportRequest to the house detail report
 * URL, with caching fixed off, and parses the reply as a BaseResponse. That response is passed to
 * the listener on success, and a NetworkError on failure.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseRequest;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.house.HouseReportRequest;

/**
 * 房源举报
 * 
 */
public class HouseReportController extends
		Controller<HouseReportController.HouseReportListener> {
	public HouseReportController(Context context) {
		super(context);
	}

	public void report(HouseReportRequest reportRequest) {
		HouseTask task = new HouseTask();
		// Caching is off here, so each report produces its own request.
		task.load(reportRequest, BaseResponse.class, false);
	}

	public interface HouseReportListener {
		public void onReportSuccess(BaseResponse response);

		public void onLoadFail(NetworkError error);
	}

	private class HouseTask extends
			RequestObjectTask<BaseRequest, BaseResponse> {
		@Override
		public URLConst.Url getUrl() {
			return URLConst.HOUSE_DETAIL_REPORT;
		}

		@Override
		public void onSuccess(BaseResponse out, boolean fromCache) {
			mListener.onReportSuccess(out);
		}

		@Override
		public void onError(NetworkError error) {
			mListener.onLoadFail(error);
		}

	}
}
