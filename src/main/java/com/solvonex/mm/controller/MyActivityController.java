/*
 * Loads two activity lists for the user, the current ones and the out-of-date ones, each from its
 * own endpoint, and reports them to a MyActivityLoadListener. Both loaders call the inherited
 * load2List with the element class, so each task's result type is a List of that class. Failures
 * of either request arrive at the single onLoadFail. A listener running both loads cannot tell
 * from that callback which one failed.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.user.MyActivityRequest;
import com.solvonex.mm.model.user.MyActivityResponse;
import com.solvonex.mm.model.user.OutDateActivityRequest;
import com.solvonex.mm.model.user.OutDateActivityResponse;

import java.util.List;

public class MyActivityController extends Controller<MyActivityController.MyActivityLoadListener> {

    public MyActivityController(Context c) {
        super(c);
    }

    /**
     * fromcach is forwarded unchanged as the third argument of load2List.
     */
    public void loadMyActivity(MyActivityRequest req, boolean fromcach) {
        MyActivityListTask al = new MyActivityListTask();
        al.load2List(req, MyActivityResponse.class, fromcach);
    }

    /**
     * b plays the same role here as fromcach does in loadMyActivity.
     */
    public void loadOutDateActivityList(OutDateActivityRequest outDateActivityRequest, boolean b) {
        OutDateActivityTask oa = new OutDateActivityTask();
        oa.load2List(outDateActivityRequest, OutDateActivityResponse.class, b);
    }

    /**
     * Typed on List<MyActivityResponse> to match load2List being given the element class
     * MyActivityResponse.
     */
    private class MyActivityListTask extends RequestObjectTask<MyActivityRequest, List<MyActivityResponse>> {
        @Override
        public URLConst.Url getUrl() {
            return URLConst.MYACTIVITY;
        }

        @Override
        public void onSuccess(List<MyActivityResponse> out, boolean fromCache) {
            mListener.onLoadMyActSuccess(out);
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onLoadFail(error);
        }
    }

    private class OutDateActivityTask extends RequestObjectTask<OutDateActivityRequest, List<OutDateActivityResponse>> {

        @Override
        public void onSuccess(List<OutDateActivityResponse> out, boolean fromCache) {
            mListener.onLoadOutDateActivityList(out);
        }

        @Override
        public URLConst.Url getUrl() {
            return URLConst.ACTIVITY_LIST;
        }


        @Override
        public void onError(NetworkError error) {
            mListener.onLoadFail(error);
        }
    }

    public interface MyActivityLoadListener {

        /**
         * Receives the list exactly as the task got it; nothing is filtered or merged here.
         */
        void onLoadMyActSuccess(List<MyActivityResponse> res);

        void onLoadFail(NetworkError res);

        void onLoadOutDateActivityList(List<OutDateActivityResponse> res);

    }
}
