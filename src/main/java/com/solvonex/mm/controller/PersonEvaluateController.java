/*
 * Serves an evaluation screen with two requests that share one listener. load fetches the
 * assistant's details from URLConst.ASSISTANTINFO into a PersonEvaluateResponse. post sends the
 * user's order comment to URLConst.ORDERCOMMENT and reads the answer back as a bare BaseResponse.
 * Each call builds its own task, and each task reports to its own pair of success and failure
 * callbacks, so a load and a post in flight together do not mix up their results.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.person.PersonEvaluatePostRequest;
import com.solvonex.mm.model.person.PersonEvaluateRequest;
import com.solvonex.mm.model.person.PersonEvaluateResponse;

/**
 * Loads an assistant's evaluation page and posts the user's evaluation of an order.
 */
public class PersonEvaluateController extends Controller<PersonEvaluateController.EvaluateListener> {
    public interface EvaluateListener {
        public void onGetEvaluateSuccess(PersonEvaluateResponse response);

        public void onGetEvaluateFail(NetworkError networkError);

        public void onPostSuccess(BaseResponse response);

        public void onPostFail(NetworkError networkError);
    }

    public PersonEvaluateController(Context context) {
        super(context);
    }

    public void load(PersonEvaluateRequest request, boolean cache) {
        LoadTask task = new LoadTask();
        task.load(request, PersonEvaluateResponse.class, cache);
    }

    public void post(PersonEvaluatePostRequest request, boolean cache) {
        PostTask task = new PostTask();
        task.load(request, BaseResponse.class, cache);
    }

    private class LoadTask extends RequestObjectTask<PersonEvaluateRequest, PersonEvaluateResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.ASSISTANTINFO;
        }

        @Override
        public void onSuccess(PersonEvaluateResponse data, boolean fromCache) {
            // The fromCache flag is dropped here and in PostTask, so callers see no difference
            // between cached and fresh answers.
            mListener.onGetEvaluateSuccess(data);
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onGetEvaluateFail(error);
        }
    }

    private class PostTask extends RequestObjectTask<PersonEvaluatePostRequest, BaseResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.ORDERCOMMENT;
        }

        @Override
        public void onSuccess(BaseResponse data, boolean fromCache) {
            // The getter pair and the post pair in EvaluateListener are separate, so an
            // implementer handles four callbacks.
            mListener.onPostSuccess(data);
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onPostFail(error);
        }
    }
}
