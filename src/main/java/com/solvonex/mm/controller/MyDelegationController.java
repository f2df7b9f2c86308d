/*
 * Fetches the user's delegation list and hands it to a DelegateListener. load calls load2List with
 * MyDelegationResponse as the element class, so the task's result is a List, and it forwards
 * needCache unchanged. The fromCache flag reported by the task is dropped, so the listener cannot
 * tell cached results from fresh ones.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseRequest;
import com.solvonex.mm.model.person.MyDelegationResponse;

import java.util.List;

public class MyDelegationController extends Controller<MyDelegationController.DelegateListener> {

    public MyDelegationController(Context c) {
        super(c);
    }

    public void load(BaseRequest res, boolean needCache) {

        DelegateTask loTask = new DelegateTask();
        loTask.load2List(res, MyDelegationResponse.class, needCache);
    }

    private class DelegateTask extends RequestObjectTask<BaseRequest, List<MyDelegationResponse>> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.PERSON_DELEG_LIST;
        }

        @Override
        public void onSuccess(List<MyDelegationResponse> out, boolean fromCache) {
            mListener.onLoadSuccess(out);
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onLoadFail(error);
        }
    }

    public interface DelegateListener {

        void onLoadSuccess(List<MyDelegationResponse> res);

        void onLoadFail(NetworkError res);

    }
}
