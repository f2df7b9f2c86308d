/*
 * Loads house listings as a HouseListResponse for a HouseListListener. It picks House.LIST_NEW or
 * House.LIST_OLD from AppConfig.houseType at the time getUrl is called. load starts a new LoadTask
 * with the caller's boolean. Success forwards the response and fromCache; a network failure
 * forwards the NetworkError.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.AppConfig;
import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.LogicError;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.house.HouseListResponse;
import com.solvonex.mm.model.house.HouseRequest;

public class HouseListController extends Controller<HouseListController.HouseListListener> {

	private class LoadTask extends
			RequestObjectTask<HouseRequest, HouseListResponse> {

		@Override
		public URLConst.Url getUrl() {
			// A houseType of 1 gives LIST_NEW and every other value gives LIST_OLD, the same rule
			// HouseDetailController and HouseMapController apply.
			return AppConfig.houseType == 1 ? URLConst.House.LIST_NEW
					: URLConst.House.LIST_OLD;
		}

		@Override
		public void onSuccess(HouseListResponse out, boolean fromCache) {
			mListener.onLoadHouseListSuccess(out, fromCache);
		}

		@Override
		public void onError(NetworkError error) {
			mListener.onLoadHouseListFailure(error);
		}

		@Override
		public void onLogicError(LogicError error) {
			super.onLogicError(error);
		}
	}

	public void load(HouseRequest req, boolean isNeedCache) {
		LoadTask task = new LoadTask();
		task.load(req, HouseListResponse.class, isNeedCache);
	}

	public HouseListController(Context context) {
		super(context);
	}

	public interface HouseListListener {
		void onLoadHouseListSuccess(HouseListResponse response, boolean from);

		void onLoadHouseListFailure(NetworkError error);
	}

}
