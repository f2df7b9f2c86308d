/*
 * Submits a house reservation. post builds a task that sends the HouseOrderRequest with the
 * caller's needCache flag and returns a HouseOrderResponse to the listener. The target URL is
 * chosen when the task asks for it, depending on the app's agent mode and a field of the request.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.AppConfig;
import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.house.HouseOrderRequest;
import com.solvonex.mm.model.house.HouseOrderResponse;

/**
 * 预定房源
 * 
 */
public class HouseOrderController extends
		Controller<HouseOrderController.OrderListener> {
	public HouseOrderController(Context context) {
		super(context);
	}

	public void post(HouseOrderRequest req, boolean needCache) {
		OrderTask ps = new OrderTask();
		ps.load(req, HouseOrderResponse.class, needCache);
	}

	public interface OrderListener {
		public void onLoadOrderSuccess(HouseOrderResponse response);

		public void onLoadOrderFail(NetworkError error);
	}

	private class OrderTask extends
			RequestObjectTask<HouseOrderRequest, HouseOrderResponse> {

		@Override
		public URLConst.Url getUrl() {
			// Both conditions must hold to use AGENT_RECOMMEND: the app is in agent mode and the
			// request's objType equals 2. A non-agent with objType 2, or an agent with any other
			// objType, posts to ORDER.
			return (AppConfig.isAgent() && input.objType == 2) ? URLConst.AGENT_RECOMMEND
					: URLConst.ORDER;
		}

		@Override
		public void onSuccess(HouseOrderResponse out, boolean fromCache) {
			// The fromCache flag is not forwarded to the listener.
			mListener.onLoadOrderSuccess(out);
		}

		@Override
		public void onError(NetworkError error) {
			mListener.onLoadOrderFail(error);
		}

	}
}
