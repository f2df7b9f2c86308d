/*
 * Loads interactive review details as a list. load posts a HouseReviewDetailRequest to the same
 * house review detail URL used by HouseReviewController, but through load2List. The reply is
 * therefore parsed as a list of HouseReviewDetailResponse. The list goes to the listener without
 * the fromCache flag, and errors pass through as NetworkError.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.house.HouseReviewDetailRequest;
import com.solvonex.mm.model.house.HouseReviewDetailResponse;

import java.util.List;

/**
 * 互动房评
 * 
 */
public class HouseReviewDetailController extends
		Controller<HouseReviewDetailController.ReviewDetailListener> {

	public HouseReviewDetailController(Context context) {
		super(context);
	}

	/**
	 * 互动房评
	 */
	public void load(HouseReviewDetailRequest req, boolean needCache) {
		ReviewListTask task = new ReviewListTask();
		// The list variant receives the element class, HouseReviewDetailResponse, and the task's
		// output type is the matching List.
		task.load2List(req, HouseReviewDetailResponse.class, needCache);
	}

	public interface ReviewDetailListener {
		public void onLoadReviewListSuccess(
				List<HouseReviewDetailResponse> response);

		public void onLoadReviewListFailure(NetworkError error);
	}

	private class ReviewListTask
			extends
			RequestObjectTask<HouseReviewDetailRequest, List<HouseReviewDetailResponse>> {
		@Override
		public URLConst.Url getUrl() {
			return URLConst.HOUSE_REVIEW_DETAIL;
		}

		@Override
		public void onSuccess(List<HouseReviewDetailResponse> out,
				boolean fromCache) {
			// Unlike HouseReviewController, fromCache is dropped here, so cached and fresh lists
			// look the same to the listener.
			mListener.onLoadReviewListSuccess(out);
		}

		@Override
		public void onError(NetworkError error) {
			mListener.onLoadReviewListFailure(error);
		}
	}
}
