/*
 * Fetches the user's contract list and relays it to a ContractListener. load calls load2List with
 * MyContractResponse as the element class, so the task yields a List. The listener also receives
 * the task's fromCache flag unchanged, alongside the data.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseRequest;
import com.solvonex.mm.model.person.MyContractResponse;

import java.util.List;

public class MyContractController extends Controller<MyContractController.ContractListener> {

    public MyContractController(Context c) {
        super(c);
    }

    public void load(BaseRequest res, boolean needCache) {
        LoadTask loTask = new LoadTask();
        loTask.load2List(res, MyContractResponse.class, needCache);
    }

    private class LoadTask extends RequestObjectTask<BaseRequest, List<MyContractResponse>> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.Profile.CONTRACT_LIST;
        }

        @Override
        public void onSuccess(List<MyContractResponse> out, boolean fromCache) {
            mListener.onSuccess(out, fromCache);
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onError(error);
        }
    }

    public interface ContractListener {

        /**
         * fromCache is the same value the task's onSuccess received.
         */
        void onSuccess(List<MyContractResponse> res, boolean fromCache);

        void onError(NetworkError error);
    }
}
