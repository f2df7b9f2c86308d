/*
 * Loads a house's detail for a HouseDetailListener, choosing the House.DETAIL_NEW or
 * House.DETAIL_OLD endpoint from AppConfig.houseType. load starts a new LoadTask and passes on the
 * caller's boolean. Success forwards the HouseDetailResponse; failure forwards only the
 * NetworkError's message.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.AppConfig;
import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.house.HouseDetailRequest;
import com.solvonex.mm.model.house.HouseDetailResponse;

public class HouseDetailController extends Controller<HouseDetailController.HouseDetailListener> {
    private class LoadTask extends RequestObjectTask<HouseDetailRequest, HouseDetailResponse> {

        @Override
        public void onSuccess(HouseDetailResponse out, boolean fromCache) {
            mListener.onLoadDetail(out);
        }

        @Override
        public URLConst.Url getUrl() {
            // A houseType of 1 selects DETAIL_NEW; any other value, for example 0 or 2, falls
            // through to DETAIL_OLD. The field is read when getUrl runs, so it must be set before
            // getUrl is called.
            return AppConfig.houseType == 1 ? URLConst.House.DETAIL_NEW : URLConst.House.DETAIL_OLD;
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onLoadDetailFail(error.getMessage());
        }
    }

    public void load(HouseDetailRequest req, boolean isNeedCache) {
        LoadTask task = new LoadTask();
        task.load(req, HouseDetailResponse.class, isNeedCache);
    }

    public HouseDetailController(Context context) {
        super(context);
    }

    public interface HouseDetailListener {
        void onLoadDetail(HouseDetailResponse response);

        void onLoadDetailFail(String msg);
    }

}
