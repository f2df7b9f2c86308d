/*
 * Fetches a UserCenterResponse for a UserCenterRequest from the USER_CENTER address and hands it
 * to a UserCenterListener. getUserInfo creates a UserCenterTask per call and passes the caller's
 * cache flag to load. The task routes success to GetUesrCenterSuccess and a NetworkError to
 * GetUserCenterFailed through the controller's inherited mListener.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.UserCenterRequest;
import com.solvonex.mm.model.UserCenterResponse;

public class UserCenterController extends Controller<UserCenterController.UserCenterListener> {

    public UserCenterController(Context context) {
        super(context);
    }

    private class UserCenterTask extends RequestObjectTask<UserCenterRequest, UserCenterResponse> {

        @Override
        public URLConst.Url getUrl() {
            return  URLConst.USER_CENTER;
        }

        @Override
        public void onError(NetworkError error) {
            mListener.GetUserCenterFailed(error);
        }

        @Override
        public void onSuccess(UserCenterResponse out, boolean fromCache) {
            mListener.GetUesrCenterSuccess(out);
        }
    }

    public static interface UserCenterListener {
        /**
         * Implementers must match these method names exactly as they are spelled here, including
         * GetUesrCenterSuccess.
         */
        public void GetUesrCenterSuccess(UserCenterResponse response);
        public void GetUserCenterFailed(NetworkError error);
    }

    public void getUserInfo(UserCenterRequest request, boolean fromCache) {
        UserCenterTask task = new UserCenterTask();
        task.load(request, UserCenterResponse.class, fromCache);
    }
}
