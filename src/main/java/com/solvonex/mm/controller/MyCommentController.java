/*
 * Loads the user's comment list from its endpoint and passes the parsed MyCommentResponse or the
 * NetworkError to a CommentListener. loadDetail creates one task per call and forwards needCache
 * unchanged. It uses load rather than load2List, so the whole body maps to a single
 * MyCommentResponse.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.common.Controller;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.model.user.MyCommentRequest;
import com.solvonex.mm.model.user.MyCommentResponse;

public class MyCommentController extends Controller<MyCommentController.CommentListener> {

    public MyCommentController(Context c) {
        super(c);
    }

    public void loadDetail(MyCommentRequest res, boolean needCache) {
        MyCommentTask rc = new MyCommentTask();
        rc.load(res, MyCommentResponse.class, needCache);
    }

    private class MyCommentTask extends RequestObjectTask<MyCommentRequest, MyCommentResponse> {
        @Override
        public URLConst.Url getUrl() {
            return URLConst.MY_COMMENT_LIST;
        }

        @Override
        public void onError(NetworkError error) {
            mListener.onLoadFail(error);
        }

        @Override
        public void onSuccess(MyCommentResponse out, boolean fromCache) {
            mListener.onLoadSuccess(out);
        }
    }

    public interface CommentListener {

        void onLoadFail(NetworkError res);

        void onLoadSuccess(MyCommentResponse res);
    }
}
