/*
 * Searches areas for the map. searchHouse posts a HouseMapRequest to the area search URL through
 * load2List with the caller's needCache flag. The reply is parsed as a list of
 * HouseSearAreaResponse, which goes to the listener on success. On failure, the listener receives
 * only the error's message string.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.house.HouseMapRequest;
import com.solvonex.mm.model.house.HouseSearAreaResponse;

import java.util.List;

/**
 * 查询地址
 * 
 */
public class HouseSearAreaController extends
		Controller<HouseSearAreaController.HouseAreaListener> {

	public HouseSearAreaController(Context context) {
		super(context);
	}

	public void searchHouse(HouseMapRequest req, boolean needCache) {
		HouseSearAreaTask task = new HouseSearAreaTask();
		// The element class passed here, HouseSearAreaResponse, must match the List element type
		// in the task's output type.
		task.load2List(req, HouseSearAreaResponse.class, needCache);
	}

	public interface HouseAreaListener {
		public void onAreaSuccess(List<HouseSearAreaResponse> response);

		/**
		 * The failure callback takes a String, so the listener gets only the message text from the
		 * NetworkError.
		 */
		public void onAreaFail(String error);
	}

	private class HouseSearAreaTask
			extends
			RequestObjectTask<HouseMapRequest, List<HouseSearAreaResponse>> {

		@Override
		public URLConst.Url getUrl() {
			return URLConst.SEARCHAREA;
		}

		@Override
		public void onSuccess(List<HouseSearAreaResponse> out,
				boolean fromCache) {
			mListener.onAreaSuccess(out);
		}

		/**
		 * The error is printed and passed to the listener.
		 */
		@Override
		public void onError(NetworkError error) {
			System.out.println(error);
			// Only the message text reaches the listener, so any other details of the error are
			// available only in the printed output.
			mListener.onAreaFail(error.getMessage());
		}

	}
}
