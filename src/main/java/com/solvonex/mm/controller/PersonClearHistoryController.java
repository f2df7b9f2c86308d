/*
 * Sends a clear-history request and reports the BaseResponse or the NetworkError to a
 * ClearHistoryListener. putChearHistory builds a HistoryTask, whose getUrl names the clear
 * endpoint and whose callbacks forward each outcome without the cache flag.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.person.PersonHistoryRequest;

public class PersonClearHistoryController extends Controller<PersonClearHistoryController.ClearHistoryListener> {
    public interface ClearHistoryListener {
        void onClearSuccess(BaseResponse data);

        void onClearFaile(NetworkError error);
    }

    public PersonClearHistoryController(Context context) {
        super(context);
    }

    /**
     * Unlike the other write calls in this package, the caller picks the cache flag here, and it
     * is passed through unchanged.
     */
    public void putChearHistory(PersonHistoryRequest request, boolean cache) {
        HistoryTask task = new HistoryTask();
        task.load(request, BaseResponse.class, cache);
    }

    /**
     * Public, unlike the other task classes, but still an inner class, so it needs an enclosing
     * controller to reach mListener.
     */
    public class HistoryTask extends RequestObjectTask<PersonHistoryRequest, BaseResponse> {
        @Override
        public URLConst.Url getUrl() {
            return URLConst.PERSON_HISTORY_CLEAR;
        }

        @Override
        public void onSuccess(BaseResponse data, boolean fromCache) {
            mListener.onClearSuccess(data);
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onClearFaile(error);
        }
    }


}
