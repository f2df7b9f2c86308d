/*
 * Loads the city groups. load hands a BaseRequest to a LoadTask whose load2List parses the answer
 * as a list of CityListResponse.CityGroup rather than as a single object. The list reaches
 * onLoadCityListSuccess together with the flag telling whether it came from the cache, and
 * failures arrive at onLoadCityListFailure as a NetworkError.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseRequest;
import com.solvonex.mm.model.house.CityListResponse;

import java.util.List;

/**
 * Loads the city groups as a list (data is an array).
 */
public class CityListController extends Controller<CityListController.HouseListListener> {

    private class LoadTask extends RequestObjectTask<BaseRequest, List<CityListResponse.CityGroup>> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.CITY_LIST;
        }

        @Override
        public void onSuccess(List<CityListResponse.CityGroup> out, boolean fromCache) {
            mListener.onLoadCityListSuccess(out, fromCache);
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onLoadCityListFailure(error);
        }
    }

    public void load(BaseRequest req, boolean isNeedCache) {
        LoadTask task = new LoadTask();
        // The element class, not a list type, is passed here, and isNeedCache is the caching flag
        // for this request.
        task.load2List(req, CityListResponse.CityGroup.class, isNeedCache);
    }

    public CityListController(Context context) {
        super(context);
    }

    public interface HouseListListener {
        void onLoadCityListSuccess(List<CityListResponse.CityGroup> response, boolean from);

        void onLoadCityListFailure(NetworkError error);
    }
}
