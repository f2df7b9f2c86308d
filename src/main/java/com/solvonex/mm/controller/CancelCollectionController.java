/*
 * Sends a CancelCollectionRequest to URLConst.GLOBAL_CANCEL_COLLECTIONT without caching, reads the
 * answer as a plain BaseResponse, and reports both outcomes through the single
 * onCancelCollectSuccess callback.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.CancelCollectionRequest;

/**
 * Removes a favourite by its id.
 */
public class CancelCollectionController extends Controller<CancelCollectionController.CancelCollectionListener> {

    public CancelCollectionController(Context c) {
        super(c);
    }

    public void put(CancelCollectionRequest res) {
        CancelTask task = new CancelTask();
        // Each call builds its own task, and the answer is read only as the BaseResponse envelope,
        // with no payload class.
        task.load(res, BaseResponse.class, false);
    }

    private class CancelTask extends RequestObjectTask<CancelCollectionRequest, BaseResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.GLOBAL_CANCEL_COLLECTIONT;
        }

        @Override
        public void onSuccess(BaseResponse out, boolean fromCache) {
            // A non-null argument means the request succeeded. Callers tell the two outcomes apart
            // only by null, since the error's details are dropped.
            mListener.onCancelCollectSuccess(out);
        }

        @Override
        public void onError(NetworkError error) {
            // Failure is reported as a null response.
            mListener.onCancelCollectSuccess(null);
        }
    }

    /**
     * Receives null when the request failed.
     */
    public interface CancelCollectionListener {
        void onCancelCollectSuccess(BaseResponse res);
    }
}
