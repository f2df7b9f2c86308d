/*
 * Sends a new appointment for a house. reAppoint passes the HouseReAppointRequest to a new task
 * for URLConst.HOUSE_RE_APPOINT with caching off. The answer, read as a bare BaseResponse, goes to
 * onReAppointSuccess with the from-cache flag, and a failure goes to onReAppointFail as a
 * NetworkError.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.house.HouseReAppointRequest;

/**
 * 重新预约
 */
public class PersonReAppointController extends Controller<PersonReAppointController.ReApponitListener> {

	public PersonReAppointController(Context context) {
		super(context);
	}

	public void reAppoint(HouseReAppointRequest req) {
		ReAppointTask task = new ReAppointTask();
		// A fresh task is built per call, so overlapping calls keep separate callbacks.
		task.load(req, BaseResponse.class, false);
	}

	public interface ReApponitListener {
		public void onReAppointSuccess(BaseResponse response, boolean fromCache);

		public void onReAppointFail(NetworkError error);
	}

	private class ReAppointTask extends RequestObjectTask<HouseReAppointRequest, BaseResponse> {

		@Override
		public URLConst.Url getUrl() {
			return URLConst.HOUSE_RE_APPOINT;
		}

		@Override
		public void onSuccess(BaseResponse out, boolean fromCache) {
			mListener.onReAppointSuccess(out, fromCache);
		}

		@Override
		public void onError(NetworkError error) {
			mListener.onReAppointFail(error);
		}
	}
}
