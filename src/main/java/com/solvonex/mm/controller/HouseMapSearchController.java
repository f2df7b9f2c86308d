/*
 * Loads the marker list for the non-search map. loadList starts a new task that posts the
 * HouseRequest to the map product list URL through load2List. The response is parsed as a list of
 * HouseMapResponse elements and handed to the listener, and a NetworkError is passed to the
 * failure callback.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.house.HouseMapResponse;
import com.solvonex.mm.model.house.HouseRequest;

import java.util.List;

/**
 * 地图非搜索接口列表数据请求模块
 */
public class HouseMapSearchController extends Controller<HouseMapSearchController.HouseMapSearchListener> {

	public HouseMapSearchController(Context context) {
		super(context);
	}

	/**
	 * 非搜索地图列表数据请求
	 */
	public void loadList(HouseRequest request) {
		HouseMapTask loTask = new HouseMapTask();
		// load2List takes the element class, HouseMapResponse, while the task's output type is
		// List<HouseMapResponse>, so the success callback receives the whole list.
		loTask.load2List(request, HouseMapResponse.class, false);
	}

	public interface HouseMapSearchListener {
		public void onLoadMapListSuccess(List<HouseMapResponse> response);

		public void onLoadMapListFailure(NetworkError error);
	}

	@SuppressWarnings("rawtypes")
	private class HouseMapTask extends
			RequestObjectTask<HouseRequest, List<HouseMapResponse>> {
		@Override
		public void onSuccess(List<HouseMapResponse> out, boolean fromCache) {
			// The list goes to the listener as delivered, and whether it came from cache is not
			// passed on.
			mListener.onLoadMapListSuccess(out);
		}

		@Override
		public URLConst.Url getUrl() {
			return URLConst.MAPPRODUCTLIST;
		}

		@Override
		public void onError(NetworkError error) {
			mListener.onLoadMapListFailure(error);
		}
	}

}
