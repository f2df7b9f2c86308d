/*
 * Loads an order list and sends appointment updates, each through its own request task. load and
 * update each build a new task and hand it the request, the class to parse the reply into and a
 * cache flag; the task's getUrl picks the endpoint. Results reach the listener held by the
 * Controller base: LoadTask reports to the onLoad pair and passes the cache flag on, while
 * UpdateTask reports to the onUpdate pair without it. The listener must be set before either call,
 * since neither task checks it for null.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseRequest;
import com.solvonex.mm.model.UpdateAppointResponse;
import com.solvonex.mm.model.person.MyOrderResponse;

public class MyOrderController extends Controller<MyOrderController.OrderListener> {
    public MyOrderController(Context context) {
        super(context);
    }

    public interface OrderListener {
        void onLoadSuccess(MyOrderResponse data, boolean fromCache);

        void onLoadFailure(NetworkError networkError);

        void onUpdateSuccess(UpdateAppointResponse response);

        void onUpdateFailure(NetworkError result);
    }

    /**
     * fromCache goes straight to the task, and LoadTask.onSuccess passes its own flag on, so the
     * listener can tell cached data from fresh data.
     */
    public void load(BaseRequest request, boolean fromCache) {
        LoadTask task = new LoadTask();
        task.load(request, MyOrderResponse.class, fromCache);
    }

    /**
     * Updates always pass false as the cache flag, unlike load, where the caller chooses.
     */
    public void update(BaseRequest request) {
        UpdateTask task = new UpdateTask();
        task.load(request, UpdateAppointResponse.class, false);
    }

    private class UpdateTask extends RequestObjectTask<BaseRequest, UpdateAppointResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.UPDATE_APPOINT;
        }

        @Override
        public void onSuccess(UpdateAppointResponse data, boolean fromCache) {
            mListener.onUpdateSuccess(data);
        }

        @Override
        public void onError(NetworkError result) {
            mListener.onUpdateFailure(result);
        }
    }

    private class LoadTask extends RequestObjectTask<BaseRequest, MyOrderResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.ORDERLIST;
        }

        @Override
        public void onSuccess(MyOrderResponse data, boolean fromCache) {
            mListener.onLoadSuccess(data, fromCache);
        }

        @Override
        public void onError(NetworkError networkError) {
            mListener.onLoadFailure(networkError);
        }
    }

}
