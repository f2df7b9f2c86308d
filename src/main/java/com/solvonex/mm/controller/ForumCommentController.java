/*
 * Uploads a single file and reports the parsed ForumPostPicResponse, or the failure, to a
 * PostCommentListener. upload creates an UploadTask per file. Both callbacks hand the file back
 * alongside the result, so a listener handling several uploads can tell which file each callback
 * concerns.
 */
package com.solvonex.mm.controller;

import android.content.Context;

import com.solvonex.mm.AppConfig;
import com.solvonex.mm.common.URLConst;
import com.solvonex.mm.common.UploadController;
import com.solvonex.mm.model.person.ForumPostPicResponse;

import java.io.File;

public class ForumCommentController extends UploadController<ForumCommentController.PostCommentListener> {

    public interface PostCommentListener {
        void onUploadSuccess(File file, ForumPostPicResponse response);

        void onUploadFailure(File file, String filePath);
    }

    private class UploadTask extends AbUploadTask<ForumPostPicResponse> {

        @Override
        public URLConst.Url getUrl() {
            // When AppConfig.isAgent() is true the upload goes to UPLOAD_PUBLISH, otherwise to
            // UPLOAD_DELEGATE. The check runs each time getUrl is called, so a mode change affects
            // later calls.
            return AppConfig.isAgent() ? URLConst.UPLOAD_PUBLISH : URLConst.UPLOAD_DELEGATE;
        }

        @Override
        public void onUploadFailure(File file, String filePath) {
            mListener.onUploadFailure(file, filePath);
        }

        @Override
        public void onUploadSuccess(File file, ForumPostPicResponse out) {
            mListener.onUploadSuccess(file, out);
        }
    }

    public void upload(File file) {
        UploadTask task = new UploadTask();
        task.upload(file, ForumPostPicResponse.class);
    }

    public ForumCommentController(Context context) {
        super(context);
    }
}
