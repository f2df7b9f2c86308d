/*
 * Loads evaluations and posts a new one, reporting both through a single PostListener. load sends
 * an AgentEvaluateRequest to the agent evaluate endpoint and parses a MyEvaluateResponse. post
 * sends an EvaluatePostRequest to the person comment endpoint and parses a BaseResponse. Both
 * calls pass false as the cache flag, and neither success callback receives it. Each task maps its
 * success and its error onto the matching pair of listener methods.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.agent.AgentEvaluateRequest;
import com.solvonex.mm.model.person.EvaluatePostRequest;
import com.solvonex.mm.model.person.MyEvaluateResponse;

public class PersonCommentController extends Controller<PersonCommentController.PostListener> {
    public interface PostListener {
        public void onPostSuccess(BaseResponse response);

        public void onPostFailure(NetworkError networkError);

        public void onLoadSuccess(MyEvaluateResponse response);

        public void onLoadFail(NetworkError networkError);
    }

    public PersonCommentController(Context context) {
        super(context);
    }

    public void load(AgentEvaluateRequest code) {
        LoadTask loTask = new LoadTask();
        loTask.load(code, MyEvaluateResponse.class, false);
    }

    public void post(EvaluatePostRequest request) {
        PostTask task = new PostTask();
        task.load(request, BaseResponse.class, false);
    }

    private class PostTask extends RequestObjectTask<EvaluatePostRequest, BaseResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.PERSON_COMMENT;
        }

        @Override
        public void onSuccess(BaseResponse data, boolean fromCache) {
            mListener.onPostSuccess(data);
        }

        @Override
        public void onError(NetworkError networkError) {
            mListener.onPostFailure(networkError);
        }
    }

    /**
     * Reports to onLoadSuccess and onLoadFail, keeping load results apart from post results even
     * though one listener receives both.
     */
    private class LoadTask extends RequestObjectTask<AgentEvaluateRequest, MyEvaluateResponse> {

        @Override
        public void onSuccess(MyEvaluateResponse data, boolean fromCache) {
            mListener.onLoadSuccess(data);
        }

        @Override
        public URLConst.Url getUrl() {
            return URLConst.AGENT_EVALUATE;
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onLoadFail(error);
        }
    }
}
