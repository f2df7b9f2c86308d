/*
 * Sends a device registration request to the push-device endpoint and tells a JpushDeviceListener
 * when it succeeds. postsignin creates a task per call and passes the caller's needCache flag
 * straight through to the inherited load.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.JpushDeviceRequest;

public class JpushDeviceController extends Controller<JpushDeviceController.JpushDeviceListener> {

    public JpushDeviceController(Context c) {
        super(c);
    }

    public void postsignin(JpushDeviceRequest res, boolean needCache) {
        JpushDeviceTask jd = new JpushDeviceTask();
        jd.load(res, BaseResponse.class, needCache);
    }

    private class JpushDeviceTask extends RequestObjectTask<JpushDeviceRequest, BaseResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.JPUSH_DEVICE;
        }

        @Override
        public void onSuccess(BaseResponse out, boolean fromCache) {
            mListener.onJpushRegSuccess(out);
        }

        /**
         * Network errors end here: no listener method is called, so callers only ever see the
         * success callback.
         */
        @Override
        public void onError(NetworkError error) {
        }
    }

    public interface JpushDeviceListener {

        void onJpushRegSuccess(BaseResponse res);

    }
}
