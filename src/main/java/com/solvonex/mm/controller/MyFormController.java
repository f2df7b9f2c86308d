/*
 * Loads the user's forms and passes the result, with its fromCache flag, to a FormListener, or
 * reports the NetworkError. load takes a HouseRequest and forwards it, with needCache, to a task
 * declared over BaseRequest. The body is parsed as a single MyFormResponse.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.BaseRequest;
import com.solvonex.mm.model.house.HouseRequest;
import com.solvonex.mm.model.person.MyFormResponse;

public class MyFormController extends Controller<MyFormController.FormListener> {

    public MyFormController(Context c) {
        super(c);
    }

    public void load(HouseRequest res, boolean needCache) {

        LoadTask loTask = new LoadTask();
        loTask.load(res, MyFormResponse.class, needCache);
    }

    private class LoadTask extends RequestObjectTask<BaseRequest, MyFormResponse> {

        @Override
        public URLConst.Url getUrl() {
            return URLConst.FORMS;
        }

        @Override
        public void onSuccess(MyFormResponse out, boolean fromCache) {
            mListener.onSuccess(out, fromCache);
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onError(error);
        }
    }

    public interface FormListener {

        void onSuccess(MyFormResponse res, boolean fromCache);

        void onError(NetworkError error);
    }
}
