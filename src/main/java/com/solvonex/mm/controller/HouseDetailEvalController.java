/*
 * Fetches evaluation data from HOUSE_DETAIL_EVAL and passes the HouseDetailEvalResponse to an
 * EvalListener. It reuses the same HouseDetailRequest type that HouseDetailController sends, so
 * one request object can serve both controllers.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.house.HouseDetailEvalResponse;
import com.solvonex.mm.model.house.HouseDetailRequest;

public class HouseDetailEvalController extends Controller<HouseDetailEvalController.EvalListener> {

    private class EvalTask extends RequestObjectTask<HouseDetailRequest, HouseDetailEvalResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.HOUSE_DETAIL_EVAL;
        }

        @Override
        public void onSuccess(HouseDetailEvalResponse out, boolean fromCache) {
            mListener.onLoadEval(out);
        }

        @Override
        public void onError(NetworkError error) {
        }
    }

    /**
     * Builds a new EvalTask per call and passes the caller's boolean as load's third argument. The
     * listener's single method receives only successful responses.
     */
    public void loadEval(HouseDetailRequest req, boolean isNeedCache) {
        EvalTask task = new EvalTask();
        task.load(req, HouseDetailEvalResponse.class, isNeedCache);
    }

    public HouseDetailEvalController(Context context) {
        super(context);
    }

    public interface EvalListener {
        void onLoadEval(HouseDetailEvalResponse response);
    }

}
