/*
 * Fetches the search filter options, such as business districts, brands, prices and areas.
 * searchHouseOption accepts any BaseRequest and posts it to the house search option URL with the
 * caller's needCache flag. The single parsed HouseSearchOptionResponse goes to the listener, and a
 * NetworkError goes to its failure callback.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseRequest;
import com.solvonex.mm.model.house.HouseSearchOptionResponse;

/**
 * 商圈，品牌，价格，面积等搜索选项接口
 * 
 */
public class HouseSearchOptionController extends
		Controller<HouseSearchOptionController.HouseSearhOptionListener> {

	public HouseSearchOptionController(Context context) {
		super(context);
	}

	public void searchHouseOption(BaseRequest req, boolean needCache) {
		HouseSearAreaTask task = new HouseSearAreaTask();
		// Uses load, not load2List, so all option groups arrive in one HouseSearchOptionResponse
		// object.
		task.load(req, HouseSearchOptionResponse.class, needCache);
	}

	public interface HouseSearhOptionListener {
		public void onOptionSuccess(HouseSearchOptionResponse response);

		public void onOptionFail(NetworkError error);
	}

	/**
	 * Despite its name, this task serves the search option URL and has no link to
	 * HouseSearAreaController's task of the same name.
	 */
	private class HouseSearAreaTask extends
			RequestObjectTask<BaseRequest, HouseSearchOptionResponse> {

		@Override
		public URLConst.Url getUrl() {
			return URLConst.HOUSE_SEARCH_OPTION;
		}

		@Override
		public void onSuccess(HouseSearchOptionResponse out, boolean fromCache) {
			mListener.onOptionSuccess(out);
		}

		@Override
		public void onError(NetworkError error) {
			// Unlike the area and specific searches, the full NetworkError is passed on, not just
			// its message.
			mListener.onOptionFail(error);
		}

	}
}
