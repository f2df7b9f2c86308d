/*
 * Loads a page of favourites. getCollectBuild passes the PersonMyCollectRequest and the caller's
 * cache flag to a new task for URLConst.PERSON_MYCOLLECT. The parsed MyCollectionResponse goes to
 * onLoadCollectSuccess, and a failure goes to onLoadCollectFail as a NetworkError.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.house.MyCollectionResponse;
import com.solvonex.mm.model.person.PersonMyCollectRequest;

/**
 * Loads one page of the user's favourites.
 */
public class PersonMyCollectBuildController extends Controller<PersonMyCollectBuildController.MyCollecBuildListener> {
    public interface MyCollecBuildListener {
        public void onLoadCollectSuccess(MyCollectionResponse response);

        public void onLoadCollectFail(NetworkError networkError);
    }

    public PersonMyCollectBuildController(Context context) {
        super(context);
    }

    public void getCollectBuild(PersonMyCollectRequest request, boolean cache) {
        MyCollectTask task = new MyCollectTask();
        task.load(request, MyCollectionResponse.class, cache);
    }

    private class MyCollectTask extends RequestObjectTask<PersonMyCollectRequest, MyCollectionResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.PERSON_MYCOLLECT;
        }

        @Override
        public void onSuccess(MyCollectionResponse data, boolean fromCache) {
            // fromCache is not passed on, so the listener cannot tell whether the page came from
            // the cache. mListener must be set before the answer arrives.
            mListener.onLoadCollectSuccess(data);
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onLoadCollectFail(error);
        }
    }
}
