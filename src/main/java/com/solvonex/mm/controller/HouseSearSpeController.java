/*
 * Searches specific locations for the map. searchHouse posts a HouseMapRequest to the specific
 * search URL through load2List with the caller's needCache flag. The reply is parsed as a list of
 * HouseSearSpeResponse, which goes to the listener on success. On failure, only the error's
 * message string is passed on.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.house.HouseMapRequest;
import com.solvonex.mm.model.house.HouseSearSpeResponse;

import java.util.List;

/**
 * 查询地址
 * 
 */
public class HouseSearSpeController extends
		Controller<HouseSearSpeController.HouseSpeListener> {

	public HouseSearSpeController(Context context) {
		super(context);
	}

	public void searchHouse(HouseMapRequest req, boolean needCache) {
		HouseSpeTask task = new HouseSpeTask();
		// Uses the same HouseMapRequest type as HouseSearAreaController; only the URL and the
		// element class differ.
		task.load2List(req, HouseSearSpeResponse.class, needCache);
	}

	public interface HouseSpeListener {
		public void onSpeSuccess(List<HouseSearSpeResponse> response);

		public void onSpeFail(String error);
	}

	private class HouseSpeTask
			extends
			RequestObjectTask<HouseMapRequest, List<HouseSearSpeResponse>> {

		@Override
		public URLConst.Url getUrl() {
			return URLConst.SEARCHSPECIFIC;
		}

		@Override
		public void onSuccess(List<HouseSearSpeResponse> out, boolean fromCache) {
			// The list is forwarded as is, and the fromCache flag is not passed on.
			mListener.onSpeSuccess(out);
		}

		/**
		 * The error is printed to standard output and passed to the listener.
		 */
		@Override
		public void onError(NetworkError error) {
			System.out.println(error);
			// The listener receives error.getMessage(), not the NetworkError, so error codes are
			// not available to it.
			mListener.onSpeFail(error.getMessage());
		}

	}
}
