/*
 * Loads the user's message list from the profile message endpoint and reports it to a
 * MessageListener together with the fromCache flag, or reports the NetworkError. load creates a
 * fresh task per call and forwards needCache unchanged. The response is parsed as one
 * MyMessageResponse through load, not load2List.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseRequest;
import com.solvonex.mm.model.person.MyMessageResponse;

public class MyMessageController extends Controller<MyMessageController.MessageListener> {

    public MyMessageController(Context c) {
        super(c);
    }

    public void load(BaseRequest res, boolean needCache) {
        LoadTask loTask = new LoadTask();
        loTask.load(res, MyMessageResponse.class, needCache);
    }

    private class LoadTask extends RequestObjectTask<BaseRequest, MyMessageResponse> {
        @Override
        public URLConst.Url getUrl() {
            return URLConst.Profile.MESSAGE_LIST;
        }

        @Override
        public void onSuccess(MyMessageResponse out, boolean fromCache) {
            mListener.onListSuccess(out, fromCache);
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onListError(error);
        }
    }

     public interface MessageListener {

        void onListSuccess(MyMessageResponse res, boolean fromcache);

        void onListError(NetworkError res);
    }
}
