/*
 * Loads a list of defended items and cancels one, reporting through MyDefendListener. getDefend
 * lets the caller choose the cache flag, while cancel always passes false. MyDefendTask parses a
 * PersonDefendResponse from the profile defend list endpoint, and CancelTask parses a
 * DefendUpdateResponse from the house cancel park endpoint. Neither success callback receives the
 * cache flag, so the listener cannot tell cached list data from fresh data.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BasePostRequest;
import com.solvonex.mm.model.agent.DefendUpdateResponse;
import com.solvonex.mm.model.person.PersonDefendResponse;

public class PersonDefendController extends Controller<PersonDefendController.MyDefendListener> {
    public interface MyDefendListener {
        public void onLoadCollectSuccess(PersonDefendResponse response);

        public void onLoadCollectFail(NetworkError networkError);
        public void onCancelSuccess(DefendUpdateResponse response);

        public void onCancelFailure(NetworkError networkError);

    }

    public PersonDefendController(Context context) {
        super(context);
    }

    public void getDefend(BasePostRequest request, boolean cache) {
        MyDefendTask task = new MyDefendTask();
        task.load(request, PersonDefendResponse.class, cache);
    }

    /**
     * Both methods take a BasePostRequest, so the caller must build a request body that fits each
     * endpoint.
     */
    public void cancel(BasePostRequest request) {
        CancelTask task = new CancelTask();
        task.load(request, DefendUpdateResponse.class, false);
    }

    private class CancelTask extends RequestObjectTask<BasePostRequest, DefendUpdateResponse> {

        @Override
        public URLConst.Url getUrl() {
            // The cancel goes to an endpoint under House, while the list comes from one under
            // Profile.
            return URLConst.House.CANCEL_PARK;
        }

        @Override
        public void onSuccess(DefendUpdateResponse data, boolean fromCache) {
            mListener.onCancelSuccess(data);
        }

        @Override
        public void onError(NetworkError networkError) {
            mListener.onCancelFailure(networkError);
        }
    }

    private class MyDefendTask extends RequestObjectTask<BasePostRequest, PersonDefendResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.Profile.DEFEND_LIST;
        }

        @Override
        public void onSuccess(PersonDefendResponse data, boolean fromCache) {
            mListener.onLoadCollectSuccess(data);
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onLoadCollectFail(error);
        }
    }
}
