/*
 * Base screen for writing a post with text and up to mMaxPhotos pictures. The chosen pictures live
 * in one lazily created FileItem list, shown in a grid whose last cell adds more pictures; tapping
 * any other cell removes that picture. doSubmit passes each picture not yet uploaded to the
 * subclass's uploadPic, and onUploadSuccess marks the matching item and calls doPost.
 * onPostSuccess or onPostFailure then end or retry the flow. Subclasses supply doPost and
 * uploadPic, report results through the success and failure methods, and call initTextLimit when
 * the text needs a length cap.
 */
package com.solvonex.mm.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.ab.adapter.AbBaseAdapter;
import com.ab.fragment.AbAlertDialogFragment;
import com.ab.network.toolbox.VolleyError;
import com.ab.util.AbDialogUtil;
import com.ab.util.AbToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solvonex.mm.R;
import com.solvonex.mm.model.BaseResponse;
import com.solvonex.mm.model.person.ForumPostPicResponse;
import com.solvonex.mm.ui.album.ImageItem;
import com.solvonex.mm.util.Utils;
import com.solvonex.mm.util.pay.LogUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class PostActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, TextWatcher {
    /**
     * One chosen picture: path is the local file, thumb is the preview, and netpath is the server
     * path once isupload is set.
     */
    public static class FileItem implements Serializable {
        private static final String SCHEMA_HTTP = "http://";
        private static final String SCHEMA_FILE = "file://";
        public boolean isupload;
        public String path;
        public String thumb;
        public String id;
        public File file;
        public String netpath;

        public FileItem(ImageItem item) {
            path = item.imagePath;
            thumb = item.thumbnailPath;
            // netpath starts as the local image path and is replaced by the server path in
            // onUploadSuccess.
            netpath = item.imagePath;
            if (TextUtils.isEmpty(thumb)) {
                thumb = item.imagePath;
            }
        }

        public FileItem(String path) {
            this.path = path;
        }

        public FileItem(String path, String thumb) {
            this.path = path;
            this.thumb = thumb;
            if (TextUtils.isEmpty(thumb)) {
                this.thumb = path;
            }

        }

        /**
         * The File is created on first use and then cached, so every call returns the same
         * instance; onUploadSuccess relies on this to find an item by reference.
         */
        public File getFile() {
            if (file == null) {
                file = new File(this.path);
            }
            return this.file;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isUploaded() {
            return this.isupload;
        }

        public String getUrl() {
            if (isUploaded()) {
                return this.netpath.startsWith(SCHEMA_HTTP) ? this.netpath
                        : SCHEMA_HTTP + this.netpath;
            } else {
                return this.path.startsWith(SCHEMA_FILE) ? this.path
                        : SCHEMA_FILE + this.path;
            }
        }

    }

    protected static final int REQ_AT = 1;
    protected static final int REQ_CAMERA = 2;
    protected static final int REQ_TAG = 3;

    protected static final int REQ_LOC = 4;

    protected EditText mEditText;
    protected int mMaxTextLength;
    protected int mRestTextLength;
    protected View mCameraBtn;
    protected GridView mImageGv;
    protected ImageAdapter mAdapter;
    protected List<FileItem> mFiles;
    /**
     * Upper bound on pictures per post; onItemClick asks the picker only for the slots that are
     * left.
     */
    protected int mMaxPhotos = 9;

    @Override
    protected void initData() {
        super.initData();
        // The adapter shares the list from getFiles, so changing that list and then calling
        // notifyDataSetChanged updates the grid. The grid stays hidden until a picture is added.
        if (mImageGv != null) {
            mAdapter = new ImageAdapter(this);
            mAdapter.setDataList(getFiles());
            mImageGv.setAdapter(mAdapter);
            mImageGv.setVisibility(View.GONE);
        }
    }

    public void setmMaxPhotos(int mMaxPhotos) {
        this.mMaxPhotos = mMaxPhotos;
    }

    protected void initTextLimit(int maxTextLength) {
        // A non-positive argument keeps any limit set earlier. With no positive limit at all, no
        // filter or watcher is installed; when a limit applies, mEditText must already be set.
        if (maxTextLength > 0) {
            mMaxTextLength = maxTextLength;
        }
        if (mMaxTextLength > 0) {
            InputFilter[] filters = { new InputFilter.LengthFilter(
                    mMaxTextLength) };
            mEditText.setFilters(filters);
            mEditText.addTextChangedListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (mEditText != null) {
            Utils.hideSoftInput(mEditText);
        }
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        mImageGv = (GridView) findViewById(R.id.gv_image);
        if (mImageGv != null) {
            mImageGv.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // the last cell is the "add" button, the others remove their picture
        if (position < mAdapter.getCount() - 1) {
          // Example: with three pictures the adapter reports four cells. Positions 0 to 2 remove a
          // picture, and position 3 opens the picker for 9 - 3 = 6 more.
          getFiles().remove(position);
            mAdapter.notifyDataSetChanged();
            mImageGv.setVisibility(getFiles().isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            pickPicture(mMaxPhotos - getFiles().size());
        }
    }

    protected void pickPicture(int maxPhoto) {
        // Does nothing when no slot is left, for example when nine of nine pictures are chosen.
        if (maxPhoto > 0) {
            Bundle bundle = new Bundle();
            bundle.putInt("extra.max.photo", maxPhoto);
            SelectPhotoActivity.forward(null, this, REQ_CAMERA, bundle);
        }
    }

    protected abstract void doPost();

    protected abstract void uploadPic(File file);

    public void onPostSuccess(BaseResponse out) {
        AbToastUtil.showToast(this, "提交成功");
        finish();
    }

    /**
     * Hides any loading dialog on every way out of the screen, including onPostSuccess.
     */
    @Override
    public void finish() {
        hideLoadingDialog();
        super.finish();
    }

    public void onPostFailure(VolleyError error) {
        hideLoadingDialog();
        AbDialogUtil.showAlertDialog(this, android.R.drawable.ic_dialog_alert,
                null, "提交失败", new AbAlertDialogFragment.AbDialogOnClickListener() {

                    public void onPositiveClick() {
                        // Retry passes -1, which skips the picture-count limit in doSubmit, and
                        // sends again only the pictures not yet uploaded.
                        doSubmit(-1);
                    }

                    public void onNegativeClick() {

                    }
                });

    }

    public void onUploadSuccess(File file, ForumPostPicResponse out) {
        List<FileItem> fileItems = getPics();
        // Matches by reference: doSubmit passes item.getFile(), the cached instance, so identity
        // finds the exact item. Only items still pending are searched.
        for (FileItem item : fileItems) {
            if (item.getFile() == file) {
                item.isupload = true;
               item.netpath = out.path;
                break;
            }
        }
        hideLoadingDialog();
        AbToastUtil.showToast(this, "图片上传成功~");
        // doPost runs after every successful upload, so with several pictures it is called once
        // per upload; isAllPicUploaded tells whether every picture has a server path at that
        // point.
        doPost();

    }

    public void onUploadFailure(File file, String reason) {
        hideLoadingDialog();
        AbToastUtil.showToast(this, (reason == null ? "图片上传失败" : reason));

    }

    /**
     * Returns true for an empty list, since no item fails the check.
     */
    protected boolean isAllPicUploaded() {
        List<FileItem> pics = getFiles();
        for (FileItem item : pics) {
            if (!item.isUploaded()) {
                return false;
            }
        }
        return true;
    }

    protected void doSubmit(int maxPhoto) {
        // Only pictures not yet uploaded are sent. When every chosen picture is already uploaded,
        // the post is sent directly; with no pictures chosen a toast is shown.
        List<FileItem> pics = getPics();
        if (pics.isEmpty() && !getFiles().isEmpty()) {
            showLoadingDialog(getString(R.string.common_submit_loading));
            doPost();
        } else if (pics.isEmpty()) {
            hideLoadingDialog();
            AbToastUtil.showToast(this, "您未选择图片");
        } else {
            showLoadingDialog(getString(R.string.common_submit_loading));
            LogUtils.i("pics.size():" + pics.size());
            // -1 turns this check off. Example: with a limit of 9 and 10 pending pictures, the
            // toast is shown and nothing is uploaded.
            if (maxPhoto != -1 && pics.size() > maxPhoto) {
                hideLoadingDialog();
                AbToastUtil.showToast(this, "您最多只能上传" + maxPhoto + "张图片");
            } else {
                // All pending uploads start together; the first success or failure callback hides
                // the loading dialog.
                for (final FileItem item : pics) {
                    uploadPic(item.getFile());
                }
            }
        }
    }

    protected void onImageFileChanged() {
        // mImageGv and mAdapter are used without a null check here, so the grid must have been
        // found in initContentView.
        if (!getFiles().isEmpty()) {
            mImageGv.setVisibility(View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        } else {
            mImageGv.setVisibility(View.GONE);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only a successful picker result for REQ_CAMERA. Each returned ImageItem becomes
        // a new FileItem added after the existing ones, and super still gets every result.
        if (resultCode == RESULT_OK && requestCode == REQ_CAMERA && data != null) {
            List<ImageItem> files = (List<ImageItem>) data
                    .getSerializableExtra(Intent.EXTRA_RETURN_RESULT);
            if (files != null) {
                for (ImageItem item : files) {
                    getFiles().add(new FileItem(item));
                }
            }
            onImageFileChanged();

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    public List<FileItem> getFiles() {
        if (mFiles == null) {
            mFiles = new ArrayList<FileItem>();
        }
        return mFiles;
    }

    /**
     * Returns a new list of the items not yet uploaded; removing entries from it leaves mFiles
     * unchanged.
     */
    public List<FileItem> getPics() {
        List<FileItem> files=getFiles();
        List<FileItem> pics = new ArrayList<PostActivity.FileItem>();
        for (FileItem item : files) {
            if (!item.isUploaded()) {
                pics.add(item);
            }
        }
        return pics;
    }

    private class ImageAdapter extends AbBaseAdapter<FileItem> {

        public ImageAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayout() {
            return R.layout.forum_post_photo_item;
        }

        /**
         * Adds one cell for the add button, so the count is at least 1 even with no pictures.
         */
        @Override
        public int getCount() {
            return super.getCount() + 1;
        };

        @Override
        public void onUpdateView(View convertView, int position) {
            // The Holder is kept in the row view's tag, so child views are looked up only once for
            // each recycled view.
            Holder holder = (Holder) convertView.getTag();
            if (holder == null) {
                holder = new Holder();
                holder.mDel = (ImageView) convertView
                        .findViewById(R.id.iv_delete_icon);
                holder.mImage = (SimpleDraweeView) convertView
                        .findViewById(R.id.iv_image);
                convertView.setTag(holder);
            }
            // The last position is the add cell: no delete badge and the fixed add image. Every
            // other position shows its picture through getUrl.
            if (position == getCount() - 1) {
                holder.mDel.setVisibility(View.GONE);
                holder.mImage
                        .setImageResId(R.drawable.forum_post_image_add);
            } else {
                FileItem item = (FileItem) getItem(position);
                holder.mDel.setVisibility(View.VISIBLE);
                holder.mImage.setImageURL(item.getUrl());
            }
        }
    }

    private static class Holder {
        public ImageView mDel;
        public SimpleDraweeView mImage;
    }
}
