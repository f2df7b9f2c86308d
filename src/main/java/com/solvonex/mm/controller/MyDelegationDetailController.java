/*
 * Fetches a single delegation's detail and hands it to a DelegateListener. The detail reuses
 * MyDelegationResponse, the element type of the delegation list. It is loaded with load rather
 * than load2List, so one object comes back rather than a List. The cache flag is always false
 * here.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.person.MyDelegationDetailRequest;
import com.solvonex.mm.model.person.MyDelegationResponse;

public class MyDelegationDetailController extends Controller<MyDelegationDetailController.DelegateListener> {

    public MyDelegationDetailController(Context c) {
        super(c);
    }

    public void load(MyDelegationDetailRequest res) {

        DelegateTask loTask = new DelegateTask();
        loTask.load(res, MyDelegationResponse.class, false);
    }

    private class DelegateTask extends RequestObjectTask<MyDelegationDetailRequest, MyDelegationResponse> {

        @Override
        public void onSuccess(MyDelegationResponse out, boolean fromCache) {
            mListener.onLoadSuccess(out);
        }

        @Override
        public URLConst.Url getUrl() {
            return URLConst.PERSON_DELEG_DETAIL;
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onLoadFail(error);
        }
    }

    /**
     * Has the same simple name as the list controller's listener, but it is a separate nested type
     * whose success method takes one object.
     */
    public interface DelegateListener {

        void onLoadSuccess(MyDelegationResponse res);

        void onLoadFail(NetworkError error);
    }
}
