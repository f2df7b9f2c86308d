/*
 * Lets the user pick and upload photos, then returns their server paths to the caller as one
 * comma-separated string under "imgIds". The caller starts it with one of the forward methods,
 * which set the static photo limit first. The camera button opens the picker;
 * ForumCommentController uploads each file and reports through the PostCommentListener callbacks.
 * doPost returns a result only after every picture has been uploaded.
 */
package com.solvonex.mm.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.solvonex.mm.R;
import com.solvonex.mm.controller.ForumCommentController;
import com.solvonex.mm.util.pay.LogUtils;

import java.io.File;

/**
 * 图片上传界面，上传完成后以逗号分隔返回图片地址
 */
public class ImagePostActivity extends PostActivity implements ForumCommentController.PostCommentListener {

    /**
     * Static, so a value set by forward with maxPhotos applies to later instances
     * until the next forward call sets it again. Starts at 9.
     */
    private static int mMaxPhotoNum=9;
    private ForumCommentController mController;
    private TextView mSubmitTv;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_forum_comment;
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleText("上传图片");
        mSubmitTv = (TextView)mAbTitleBar.addRightView(R.layout.layout_title_post_submit);
        mAbTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
    }

    @Override
    protected void initContentView() {
            super.initContentView();
        mCameraBtn = (View)findViewById(R.id.iv_camera);
        setOnClickListener(mSubmitTv, mCameraBtn);
    }

    @Override
    protected void initData() {
        super.initData();
        mController = new ForumCommentController(this);
        mController.setListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v == mSubmitTv){
            // Passes the static photo limit to the base class's submit handling.
            doSubmit(mMaxPhotoNum);
        }else if(v == mCameraBtn){
            LogUtils.i("photo:" + mMaxPhotoNum);
            pickPicture(mMaxPhotos - getFiles().size());
        }
    }


    @Override
    protected void uploadPic(File file) {
        mController.upload(file);
    }

    /**
     * Does nothing until every picture is uploaded. After that, it joins each file's netpath with
     * commas and removes the last comma. For example, paths a and b become "a,b".
     */
    @Override
    protected void doPost() {
        if(isAllPicUploaded()){
            StringBuffer content = new StringBuffer();
            for(FileItem file : getFiles()) {
                content.append(file.netpath).append(",");
            }
            Intent intent=new Intent();
            String ids=content.toString();
            intent.putExtra("imgIds",ids.substring(0,content.length()-1));
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
    }

    /**
     * Resets mMaxPhotoNum to the default of 9.
     */
    public static void forward(Activity context,int requestcode) {
        mMaxPhotoNum=9;
        Intent ints = new Intent(context, ImagePostActivity.class);
        context.startActivityForResult(ints,requestcode);
    }

    public static void forward(Activity context,int requestcode,int maxPhotos) {
        // Sets the static limit that later instances use until forward is called again.
        mMaxPhotoNum=maxPhotos;
        Intent ints = new Intent(context, ImagePostActivity.class);
        context.startActivityForResult(ints,requestcode);
    }

}
