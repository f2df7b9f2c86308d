/*
 * Posts a ParkRequest to the house park endpoint and reports the reply to a ParkListener. Unlike
 * the other controllers here, it extends OtherController, and its listener has a single callback
 * for both outcomes. park builds a ParkTask with EnterHouseResponse as the parse target and the
 * cache flag set to false.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.common.gson.OtherController;
import com.solvonex.mm.model.EnterHouseResponse;
import com.solvonex.mm.model.house.ParkRequest;

public class ParkController extends OtherController<ParkController.ParkListener> {
    public interface ParkListener{
        void onPostPark(EnterHouseResponse data);
    }

    public ParkController(Context context) {
        super(context);
    }

    public void park(ParkRequest request) {
        ParkTask task = new ParkTask();
        task.load(request, EnterHouseResponse.class, false);
    }

    private class ParkTask extends RequestObjectTask<ParkRequest, EnterHouseResponse>{
        @Override
        public URLConst.Url getUrl() {
            return URLConst.House.SECOND_HOUSE_PARK;
        }

        @Override
        public void onSuccess(EnterHouseResponse data, boolean fromCache) {
            mListener.onPostPark(data);
        }

        @Override
        public void onError(NetworkError result) {
            // On any error the listener gets null, so onPostPark must treat a null argument as
            // failure; the error detail is not passed on.
            mListener.onPostPark(null);
        }
    }
}
