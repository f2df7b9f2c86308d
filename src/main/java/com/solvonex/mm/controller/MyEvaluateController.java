/*
 * Loads an agent's evaluations from the agent-evaluate endpoint and returns the parsed
 * MyEvaluateResponse or the NetworkError to an EvaluateListener. load builds a task per call and
 * always passes false as the cache flag. The fromCache value reaching onSuccess is not passed on.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.agent.AgentEvaluateRequest;
import com.solvonex.mm.model.person.MyEvaluateResponse;

public class MyEvaluateController extends Controller<MyEvaluateController.EvaluateListener> {

    public MyEvaluateController(Context c) {
        super(c);
    }

    public void load(AgentEvaluateRequest code) {
        LoadTask loTask = new LoadTask();
        loTask.load(code, MyEvaluateResponse.class, false);
    }

    private class LoadTask extends RequestObjectTask<AgentEvaluateRequest, MyEvaluateResponse> {

        @Override
        public void onSuccess(MyEvaluateResponse out, boolean fromCache) {
            mListener.onLoadSuccess(out);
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

    public interface EvaluateListener {

        void onLoadSuccess(MyEvaluateResponse res);

        void onLoadFail(NetworkError error);
    }
}
