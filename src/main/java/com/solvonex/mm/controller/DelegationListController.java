/*
 * load passes the request with the caller's needCache flag to a new DelegateTask for
 * URLConst.USER_DELEG_LIST. The parsed DelegationListResponse goes to onLoadSuccess, and any
 * failure goes to onLoadFail as a NetworkError.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.person.DelegationListResponse;
import com.solvonex.mm.model.user.DelegationListRequest;

/**
 * Loads the user's buy and sell delegations in one answer.
 */
public class DelegationListController extends Controller<DelegationListController.DelegateListener> {

    public DelegationListController(Context c) {
        super(c);
    }

    public void load(DelegationListRequest res, boolean needCache) {
        DelegateTask loTask = new DelegateTask();
        loTask.load(res, DelegationListResponse.class, needCache);
    }

    private class DelegateTask extends RequestObjectTask<DelegationListRequest, DelegationListResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.USER_DELEG_LIST;
        }

        @Override
        public void onSuccess(DelegationListResponse out, boolean fromCache) {
            // The fromCache flag is dropped, so the listener cannot tell a cached answer from a
            // fresh one.
            mListener.onLoadSuccess(out);
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onLoadFail(error);
        }
    }

    public interface DelegateListener {

        void onLoadSuccess(DelegationListResponse res);

        /**
         * Here res is the NetworkError of a failed load, not a response.
         */
        void onLoadFail(NetworkError res);

    }
}
