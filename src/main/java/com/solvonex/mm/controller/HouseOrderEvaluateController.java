/*
 * Loads the comment list shown under the online reservation section of the surrounding-facilities
 * page. loadData creates a task that posts the HouseOrderEvaluateRequest to the order comment list
 * URL with the caller's needCache flag. The result reaches the listener together with its
 * fromCache flag, and errors reach it as a NetworkError.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.house.HouseOrderEvaluateRequest;
import com.solvonex.mm.model.house.HouseOrderEvaluateResponse;

/**
 * 周边配套-在线预约-互动房评
 */
public class HouseOrderEvaluateController extends
		Controller<HouseOrderEvaluateController.EvaluateListener> {

	public HouseOrderEvaluateController(Context context) {
		super(context);
	}

	public void loadData(HouseOrderEvaluateRequest req, boolean needCache) {
		EvaluateTask task = new EvaluateTask();
		task.load(req, HouseOrderEvaluateResponse.class, needCache);
	}

	public interface EvaluateListener {
		/**
		 * The fromCache argument lets the screen handle a cached result and a later fresh one
		 * differently, for example by not resetting the list twice.
		 */
		public void onLoadEvaluateSuccess(HouseOrderEvaluateResponse response,
				boolean fromCache);

		public void onLoadEvaluateFail(NetworkError error);
	}

	private class EvaluateTask
			extends
			RequestObjectTask<HouseOrderEvaluateRequest, HouseOrderEvaluateResponse> {

		@Override
		public URLConst.Url getUrl() {
			return URLConst.ORDERCOMMENTLIST;
		}

		@Override
		public void onSuccess(HouseOrderEvaluateResponse out, boolean fromCache) {
			// This is one of the few controllers that forwards fromCache unchanged instead of
			// dropping it.
			mListener.onLoadEvaluateSuccess(out, fromCache);
		}

		@Override
		public void onError(NetworkError error) {
			mListener.onLoadEvaluateFail(error);
		}

	}
}
