/*
 * Requests map detail data for the non-search map flow. loadDetail creates a new task for each
 * call, and the task posts the HouseMapRequest to the map product detail URL. The parsed
 * HouseResponse, or the NetworkError on failure, is forwarded to the listener held as mListener by
 * the Controller base class.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.house.HouseMapRequest;
import com.solvonex.mm.model.house.HouseResponse;

/**
 * 地图非搜索接口地图详情数据请求模块
 */
public class HouseMapDetailController extends Controller<HouseMapDetailController.HouseMapDetailListener> {

	public HouseMapDetailController(Context context) {
		super(context);
	}

	/**
	 * 非搜索地图详情数据请求
	 */
	public void loadDetail(HouseMapRequest request) {
		HouseMapDetailMapTask loTask = new HouseMapDetailMapTask();
		// The third argument is fixed at false here, so callers of loadDetail have no cache
		// choice, unlike controllers whose methods take a needCache flag.
		loTask.load(request, HouseResponse.class, false);
	}

	/**
	 * Callback pair for the host screen; a request ends in one of these two methods, depending on
	 * whether the task reports success or error.
	 */
	public interface HouseMapDetailListener {
		public void onLoadDetailSuccess(HouseResponse response);

		public void onLoadDetailFailure(NetworkError error);
	}

	@SuppressWarnings("rawtypes")
	private class HouseMapDetailMapTask extends
			RequestObjectTask<HouseMapRequest, HouseResponse> {
		@Override
		public void onSuccess(HouseResponse out, boolean fromCache) {
			// The fromCache flag is dropped, so the listener cannot tell a cached detail from a
			// fresh one.
			mListener.onLoadDetailSuccess(out);
		}

		@Override
		public URLConst.Url getUrl() {
			return URLConst.MAPPRODUCTDETAIL;
		}

		@Override
		public void onError(NetworkError error) {
			mListener.onLoadDetailFailure(error);
		}
	}

}
