/*
 * Loads interactive house reviews as a single response object. load posts a HouseReviewRequest to
 * the house review detail URL with the caller's needCache flag. The listener receives the parsed
 * HouseReviewResponse together with fromCache, or the NetworkError if the request fails.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.house.HouseReviewRequest;
import com.solvonex.mm.model.house.HouseReviewResponse;

/**
 * 互动房评
 * 
 */
public class HouseReviewController extends
		Controller<HouseReviewController.ReviewListListener> {

	public HouseReviewController(Context context) {
		super(context);
	}

	/**
	 * 互动房评
	 */
	public void load(HouseReviewRequest req, boolean needCache) {
		ReviewListTask task = new ReviewListTask();
		// Uses load, not load2List, so the reply is parsed as one HouseReviewResponse rather than
		// a list.
		task.load(req, HouseReviewResponse.class, needCache);
	}

	public interface ReviewListListener {
		public void onLoadReviewListSuccess(HouseReviewResponse response,
				boolean fromCache);

		public void onLoadReviewListFailure(NetworkError error);
	}

	private class ReviewListTask
			extends
			RequestObjectTask<HouseReviewRequest, HouseReviewResponse> {
		@Override
		public URLConst.Url getUrl() {
			return URLConst.HOUSE_REVIEW_DETAIL;
		}

		@Override
		public void onSuccess(HouseReviewResponse out, boolean fromCache) {
			// fromCache is forwarded, so a cached result followed by a fresh one reaches the
			// listener twice with different flags.
			mListener.onLoadReviewListSuccess(out, fromCache);
		}

		@Override
		public void onError(NetworkError error) {
			mListener.onLoadReviewListFailure(error);
		}
	}
}
