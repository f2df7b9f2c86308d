/*
 * Searches addresses by name. searchHouse posts a HouseQuitAddRequest to the name-search URL
 * through load2List, so the reply is parsed as a list of HouseQuitAddResponse. The list goes to
 * the listener on success. On failure, only the error's message text is reported, not the
 * NetworkError itself.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.house.HouseQuitAddRequest;
import com.solvonex.mm.model.house.HouseQuitAddResponse;

import java.util.List;

/**
 * 查询地址
 * 
 */
public class HouseQiutAddController extends
		Controller<HouseQiutAddController.HouseQiutListener> {

	public HouseQiutAddController(Context context) {
		super(context);
	}

	public void searchHouse(HouseQuitAddRequest req, boolean needCache) {
		HouseQiutTask task = new HouseQiutTask();
		task.load2List(req, HouseQuitAddResponse.class, needCache);
	}

	public interface HouseQiutListener {
		public void onQiutSuccess(List<HouseQuitAddResponse> response);

		/**
		 * Receives a String rather than a NetworkError, so the listener has no error code or other
		 * details beyond the message.
		 */
		public void onQiutFail(String error);
	}

	private class HouseQiutTask
			extends
			RequestObjectTask<HouseQuitAddRequest, List<HouseQuitAddResponse>> {

		@Override
		public URLConst.Url getUrl() {
			return URLConst.House.SEARCH_NAME_POST;
		}

		@Override
		public void onSuccess(List<HouseQuitAddResponse> out, boolean fromCache) {
			mListener.onQiutSuccess(out);
		}

		@Override
		public void onError(NetworkError error) {
			// Converts the NetworkError to its message at this point; anything else the error
			// object holds is lost to the listener.
			mListener.onQiutFail(error.getMessage());
		}

	}
}
