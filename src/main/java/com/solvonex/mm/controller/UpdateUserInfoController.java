/*
 * Sends an UpdateUserInfoRequest to the UPDATE_USER_CENTER address and reports the result to an
 * UpdateUserListener. updateInfo creates a new UpdateUserTask per call and passes load the
 * request, BaseResponse as the response class and the caller's cache flag. The task's onSuccess
 * and onError forward to updateUserSuccess and updateUserFailed through the inherited mListener.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.UpdateUserInfoRequest;

public class UpdateUserInfoController extends Controller<UpdateUserInfoController.UpdateUserListener> {

    public UpdateUserInfoController(Context context) {
        super(context);
    }

    public static interface UpdateUserListener {
        public void updateUserSuccess(BaseResponse response);
        public void updateUserFailed(NetworkError error);
    }

    private class UpdateUserTask extends RequestObjectTask<UpdateUserInfoRequest, BaseResponse> {

        @Override
        public void onSuccess(BaseResponse out, boolean fromCache) {
            // The response is forwarded as it is, and the listener is left to check its contents.
            mListener.updateUserSuccess(out);
        }

        @Override
        public URLConst.Url getUrl() {
            return URLConst.UPDATE_USER_CENTER;
        }

        @Override
        public void onError(NetworkError error) {
            mListener.updateUserFailed(error);
        }
    }

    public void updateInfo(UpdateUserInfoRequest request, boolean fromCache) {
        UpdateUserTask task = new UpdateUserTask();
        task.load(request, BaseResponse.class, fromCache);
    }
}
