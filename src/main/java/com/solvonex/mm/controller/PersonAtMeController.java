/*
 * Loads a list of PersonAtMeResponse entries and deletes entries, reporting both through
 * PersonAtMeListener. load calls load2List with the element class, so ListTask's result is a List
 * rather than a single object, while delete uses the ordinary load with BaseResponse. When a
 * delete succeeds, the listener also gets back the request that was sent. It can then act on the
 * entry named there without keeping its own state.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.person.PersonAtMeDeleteRequest;
import com.solvonex.mm.model.person.PersonAtMeRequest;
import com.solvonex.mm.model.person.PersonAtMeResponse;

import java.util.List;

public class PersonAtMeController extends Controller<PersonAtMeController.PersonAtMeListener> {
    public interface PersonAtMeListener {
        public void onLoadAtMeSuccess(List<PersonAtMeResponse> personAtMeResponses);

        public void onLoadAtMeFail(NetworkError error);

        public void onDeleteSuccess(BaseResponse data, PersonAtMeDeleteRequest delRequest);

        public void onDeleteFail(NetworkError error);
    }

    public PersonAtMeController(Context context) {
        super(context);
    }

    public void load(PersonAtMeRequest request, boolean cache) {
        ListTask task = new ListTask();
        // load2List receives the element class PersonAtMeResponse, while ListTask's result type is
        // List<PersonAtMeResponse>.
        task.load2List(request, PersonAtMeResponse.class, cache);
    }

    public void delete(PersonAtMeDeleteRequest request) {
        DelTask task = new DelTask();
        task.load(request, BaseResponse.class, false);
    }

    private class DelTask extends RequestObjectTask<PersonAtMeDeleteRequest, BaseResponse> {
        @Override
        public URLConst.Url getUrl() {
            return URLConst.PERSON_MYREMIND_DELAITEWO;
        }

        @Override
        public void onSuccess(BaseResponse data, boolean fromCache) {
            // input, a field of the task base, is cast back to PersonAtMeDeleteRequest. The cast
            // holds because delete is the only place a DelTask is created, and it passes that
            // type.
            mListener.onDeleteSuccess(data, (PersonAtMeDeleteRequest) input);
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onDeleteFail(error);
        }
    }


    /**
     * Unlike DelTask, its success callback gets only the list and not the request.
     */
    private class ListTask extends RequestObjectTask<PersonAtMeRequest, List<PersonAtMeResponse>> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.PERSON_MYREMIND_AITEWO;
        }

        @Override
        public void onSuccess(List<PersonAtMeResponse> data, boolean fromCache) {
            mListener.onLoadAtMeSuccess(data);
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onLoadAtMeFail(error);
        }
    }
}
