/*
 * Loads two customer lists from two profile endpoints, a new list and an old one, and reports them
 * to a CustomerListener. load and loadOld each start their own task with the cache flag set to
 * false. The new list arrives as a MyCustomerResponse through onLoadSuccess, and the old list as a
 * RobCunstomerListResponse through onLoadSecSuccess. Both tasks report failures to the one
 * onLoadFail, so a listener that starts both loads cannot tell from that callback which one
 * failed.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseRequest;
import com.solvonex.mm.model.person.MyCustomerResponse;
import com.solvonex.mm.model.user.RobCunstomerListResponse;

public class MyCustomerController extends Controller<MyCustomerController.CustomerListener> {

    public MyCustomerController(Context c) {
        super(c);
    }

    public void load(BaseRequest code) {
        NewTask loTask = new NewTask();
        loTask.load(code, MyCustomerResponse.class, false);
    }

    /**
     * Takes the same request type as load but uses a different endpoint and response class.
     */
    public void loadOld(BaseRequest code) {
        SecTask loTask = new SecTask();
        loTask.load(code, RobCunstomerListResponse.class, false);
    }

    private class NewTask extends RequestObjectTask<BaseRequest, MyCustomerResponse> {

        @Override
        public void onSuccess(MyCustomerResponse out, boolean fromCache) {
            mListener.onLoadSuccess(out);
        }

        @Override
        public URLConst.Url getUrl() {
            return URLConst.Profile.CUSTOMER_NEW;
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onLoadFail(error);
        }
    }

    private class SecTask extends RequestObjectTask<BaseRequest, RobCunstomerListResponse> {

        @Override
        public void onSuccess(RobCunstomerListResponse out, boolean fromCache) {
            mListener.onLoadSecSuccess(out);
        }

        @Override
        public URLConst.Url getUrl() {
            return URLConst.Profile.CUSTOMER_OLD;
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onLoadFail(error);
        }
    }

    public interface CustomerListener {

        void onLoadSuccess(MyCustomerResponse res);

        void onLoadSecSuccess(RobCunstomerListResponse res);

        /**
         * Called by both NewTask and SecTask.
         */
        void onLoadFail(NetworkError res);

    }
}
