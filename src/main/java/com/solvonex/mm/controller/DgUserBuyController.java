/*
 * Sends a user's buy delegation. postData passes the SaleDgRequest to a new task for
 * URLConst.USER_SALE_BUY_DELEGATION with caching off. The answer, read as a bare BaseResponse,
 * goes to onPostSuccess with the from-cache flag, and a failure goes to onPostFail as a
 * NetworkError.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.user.SaleDgRequest;

/**
 * Sends a user buy delegation request and reports the result through DataPostListener.
 */
public class DgUserBuyController extends Controller<DgUserBuyController.DataPostListener> {
    private class DelegationTask extends RequestObjectTask<SaleDgRequest, BaseResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.USER_SALE_BUY_DELEGATION;
        }

        @Override
        public void onSuccess(BaseResponse out, boolean fromCache) {
            // The callbacks read mListener when the answer arrives, so a listener must be set
            // first.
            mListener.onPostSuccess(out, fromCache);
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onPostFail(error);
        }
    }

    public void postData(SaleDgRequest request) {
        DelegationTask task = new DelegationTask();
        task.load(request, BaseResponse.class, false);
    }

    public DgUserBuyController(Context context) {
        super(context);
    }

    public interface DataPostListener {
        void onPostSuccess(BaseResponse response, boolean from);

        void onPostFail(NetworkError error);
    }
}
