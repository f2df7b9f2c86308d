/*
 * Submits a ShowingHouseRequest to the WATCH_HOUSE_SUBMIT address and reports the outcome to a
 * ShowingHouseListener. submit builds a new ShowIngHouseTask per call and passes it the request,
 * BaseResponse as the response class and the caller's cache flag. The task's onSuccess and onError
 * forward to onSubbmitSuccess and onSubbmitFailed through the inherited mListener.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.house.ShowingHouseRequest;

public class ShowingHouseController extends Controller<ShowingHouseController.ShowingHouseListener>{

    public ShowingHouseController(Context context) {
        super(context);
    }

    public static interface ShowingHouseListener {
        public void onSubbmitSuccess(BaseResponse response);
        public void onSubbmitFailed(NetworkError error);
    }

    private class ShowIngHouseTask extends RequestObjectTask<ShowingHouseRequest, BaseResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.House.WATCH_HOUSE_SUBMIT;
        }

        @Override
        public void onSuccess(BaseResponse out, boolean fromCache) {
            // mListener is read when the callback runs, so a listener has to be set on the
            // controller by then.
            mListener.onSubbmitSuccess(out);
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onSubbmitFailed(error);
        }
    }

    public void submit(ShowingHouseRequest request, boolean fromCache) {
        ShowIngHouseTask task = new ShowIngHouseTask();
        task.load(request, BaseResponse.class, fromCache);
    }
}
