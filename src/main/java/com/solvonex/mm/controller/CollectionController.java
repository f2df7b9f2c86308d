/*
 * Sends a CollectionRequest to URLConst.GLOBAL_COLLECTIONT with caching off, parses the answer
 * into CollectionResponse, and gives it to onCollectSuccess. A failed request reaches the same
 * callback as null.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.CollectionRequest;
import com.solvonex.mm.model.CollectionResponse;

/**
 * Adds a house to the user's favourites.
 */
public class CollectionController extends Controller<CollectionController.CollectionListener> {

    public CollectionController(Context c) {
        super(c);
    }

    public void post(CollectionRequest res) {
        PostTask task = new PostTask();
        // Each call builds a new task, and false is the caching flag for this write.
        task.load(res, CollectionResponse.class, false);
    }

    private class PostTask extends RequestObjectTask<CollectionRequest, CollectionResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.GLOBAL_COLLECTIONT;
        }

        @Override
        public void onSuccess(CollectionResponse out, boolean fromCache) {
            // Listeners cannot see why a request failed: the NetworkError is dropped and only null
            // is passed on.
            mListener.onCollectSuccess(out);
        }

        @Override
        public void onError(NetworkError error) {
            // Failure is reported as a null response.
            mListener.onCollectSuccess(null);
        }
    }

    /**
     * Receives null when the request failed.
     */
    public interface CollectionListener {
        void onCollectSuccess(CollectionResponse res);
    }
}
