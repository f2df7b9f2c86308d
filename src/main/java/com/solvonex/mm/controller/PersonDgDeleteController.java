/*
 * Deletes a delegation entry and reports the outcome to a DeleteListener. delete builds a
 * DeleteTask with BaseResponse as the parse target and false as the cache flag. onSuccess forwards
 * the response together with the flag the task gives it, and onError forwards the NetworkError to
 * onDeleteFail.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseRequest;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.person.PersonDgDeleteRequest;

public class PersonDgDeleteController extends Controller<PersonDgDeleteController.DeleteListener> {
    public interface DeleteListener {
        void onDeleteSuccess(BaseResponse data, boolean fromCache);

        void onDeleteFail(NetworkError networkError);
    }

    public PersonDgDeleteController(Context context) {
        super(context);
    }

    public void delete(PersonDgDeleteRequest request) {
        DeleteTask task = new DeleteTask();
        task.load(request, BaseResponse.class, false);
    }

    /**
     * Typed on BaseRequest, so it accepts the PersonDgDeleteRequest from delete through its
     * supertype.
     */
    private class DeleteTask extends RequestObjectTask<BaseRequest, BaseResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.DELEGATION_DELETE;
        }

        @Override
        public void onSuccess(BaseResponse data, boolean fromCache) {
            // The cache flag is passed on even though delete always requests with false.
            mListener.onDeleteSuccess(data, fromCache);
        }

        @Override
        public void onError(NetworkError networkError) {
            mListener.onDeleteFail(networkError);
        }
    }
}
