/*
 * Loads home page data as a HomePageResponse and reports it to a HouseDataListener. loadHomeData
 * sends a default-constructed BaseRequest through a new HouseTask and passes the caller's flag to
 * load. The task forwards either the response together with its fromCache value, or the
 * NetworkError.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseRequest;
import com.solvonex.mm.model.house.HomePageResponse;

public class HomeController extends Controller<HomeController.HouseDataListener> {
    private class HouseTask extends RequestObjectTask<BaseRequest, HomePageResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.HOME;
        }

        @Override
        public void onSuccess(HomePageResponse out, boolean fromCache) {
            mListener.onLoadSuccess(out, fromCache);
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onLoadFail(error);
        }
    }

    /**
     * Takes no request parameters; every call builds its own BaseRequest, so there is nothing to
     * vary between calls except the boolean.
     */
    public void loadHomeData(boolean isNeedCache) {
        HouseTask task = new HouseTask();
        BaseRequest req = new BaseRequest();
        task.load(req, HomePageResponse.class, isNeedCache);
    }

    public HomeController(Context context) {
        super(context);
    }

    public interface HouseDataListener {

        void onLoadSuccess(HomePageResponse response, boolean from);

        void onLoadFail(NetworkError error);
    }

}
