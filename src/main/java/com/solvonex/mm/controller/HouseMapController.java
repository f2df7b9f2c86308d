/*
 * Loads a list of HouseMapResponse items for a HouseMapListener from House.MAP_NEW or
 * House.MAP_OLD, chosen by AppConfig.houseType. loadList builds a new HouseMapTask and uses
 * load2List, so results arrive as a List. Success forwards that list; failure forwards the
 * NetworkError.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.AppConfig;
import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.house.HouseMapResponse;
import com.solvonex.mm.model.house.HouseRequest;

import java.util.List;

public class HouseMapController extends Controller<HouseMapController.HouseMapListener> {

    public HouseMapController(Context context) {
        super(context);
    }

    private class HouseMapTask extends RequestObjectTask<HouseRequest, List<HouseMapResponse>> {

        @Override
        public void onSuccess(List<HouseMapResponse> out, boolean fromCache) {
            mListener.onLoadListSuccess(out);
        }

        @Override
        public URLConst.Url getUrl() {
            // Uses the same selection as the list and detail controllers: 1 picks MAP_NEW, and any
            // other value picks MAP_OLD.
            return AppConfig.houseType == 1 ? URLConst.House.MAP_NEW : URLConst.House.MAP_OLD;
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onLoadListFailure(error);
        }
    }

    /**
     * Takes no cache argument and passes false as the third load2List argument; the fromCache flag
     * is not forwarded to the listener either.
     */
    public void loadList(HouseRequest request) {
        HouseMapTask loTask = new HouseMapTask();
        loTask.load2List(request, HouseMapResponse.class, false);
    }

    public interface HouseMapListener {
        void onLoadListSuccess(List<HouseMapResponse> response);

        void onLoadListFailure(NetworkError error);
    }

}
