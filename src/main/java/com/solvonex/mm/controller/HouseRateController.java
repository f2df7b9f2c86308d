/*
 * Fetches rating data. loadRate accepts any BaseRequest and posts it to the house rate URL with
 * the caller's needCache flag. The reply is parsed as a list of HouseRateResponse elements, which
 * goes to the listener's success method, and a NetworkError goes to its failure method.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseRequest;
import com.solvonex.mm.model.house.HouseRateResponse;

import java.util.List;

/**
 * 评分接口
 */
public class HouseRateController extends
        Controller<HouseRateController.HouseRateListener> {

    public HouseRateController(Context context) {
        super(context);
    }

    /**
     * 评分接口
     */
    public void loadRate(BaseRequest req, boolean needCache) {
        HouseRateTask task = new HouseRateTask();
        // load2List is given the element class HouseRateResponse, which matches the task's
        // List<HouseRateResponse> output type.
        task.load2List(req, HouseRateResponse.class, needCache);
    }

    public interface HouseRateListener {
        public void onRateSuccess(List<HouseRateResponse> response);

        public void onRateFail(NetworkError error);
    }

    @SuppressWarnings("rawtypes")
    private class HouseRateTask extends
            RequestObjectTask<BaseRequest, List<HouseRateResponse>> {
        @Override
        public void onSuccess(List<HouseRateResponse> out, boolean fromCache) {
            // The list goes to the listener without the fromCache flag, even when needCache was
            // true.
            mListener.onRateSuccess(out);
        }

        @Override
        public URLConst.Url getUrl() {
            return URLConst.HOUSERATE;
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onRateFail(error);
        }
    }
}
