/*
 * Posts and cancels a collection request against two house endpoints and reports each outcome to
 * an IntentListener. post and cancel each build a fresh task and hand the request to the inherited
 * load, with the response class and a false cache flag. The task supplies the URL and routes the
 * callback. Success and network failure of one call reach the same listener method, with null
 * standing for failure, so listeners must null-check their argument.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.CancelCollectionRequest;
import com.solvonex.mm.model.CollectionRequest;
import com.solvonex.mm.model.CollectionResponse;

public class IntentController extends Controller<IntentController.IntentListener> {

    public IntentController(Context c) {
        super(c);
    }

    /**
     * A new PostTask is created per call, so overlapping posts each get their own callback.
     */
    public void post(CollectionRequest res) {
        PostTask jd = new PostTask();
        jd.load(res, CollectionResponse.class, false);
    }

    public void cancel(CancelCollectionRequest res) {
        CancelTask jd = new CancelTask();
        jd.load(res, BaseResponse.class, false);
    }

    private class PostTask extends RequestObjectTask<CollectionRequest, CollectionResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.House.INTENT;
        }

        @Override
        public void onSuccess(CollectionResponse out, boolean fromCache) {
            mListener.onPostIntent(out);
        }

        @Override
        public void onError(NetworkError error) {
            // Failure is signalled as null on the success channel, and the NetworkError itself is
            // not passed on.
            mListener.onPostIntent(null);
        }
    }

    private class CancelTask extends RequestObjectTask<CancelCollectionRequest, BaseResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.House.CANCEL_INTENT;
        }

        @Override
        public void onSuccess(BaseResponse out, boolean fromCache) {
            mListener.onCancelIntent(out);
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onCancelIntent(null);
        }
    }

    /**
     * Each method receives the parsed response on success and null when the request failed on the
     * network.
     */
    public interface IntentListener {

        void onPostIntent(CollectionResponse res);

        void onCancelIntent(BaseResponse res);

    }
}
