/*
 * Multi-picture picker screen. initIntent reads the limit from the passed bundle, and initData
 * loads every picture from the external media store, newest first, into the grid. Each tap toggles
 * a picture in mSelected within that limit. The title's 完成 view shows the count; tapped with at
 * least one picture chosen, it returns the selection to the caller and closes.
 */
package com.solvonex.mm.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.ab.adapter.AbBaseAdapter;
import com.ab.util.AbToastUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solvonex.mm.R;
import com.solvonex.mm.ui.album.ImageItem;

import java.util.ArrayList;

/**
 * Picks up to "extra.max.photo" pictures from the device's media store; 完成 returns them as an
 * ArrayList of ImageItem in Intent.EXTRA_RETURN_RESULT.
 */
public class SelectPhotoActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private static final String EXTRA_MAX_PHOTO = "extra.max.photo";

    private int mMaxPhoto = 1;
    /**
     * Holds the very ImageItem objects the adapter shows; contains and remove compare by identity,
     * as ImageItem does not override equals.
     */
    private final ArrayList<ImageItem> mSelected = new ArrayList<ImageItem>();
    private PhotoAdapter mAdapter;
    private TextView mDone;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_album;
    }

    @Override
    protected void initIntent(Bundle bundle) {
        super.initIntent(bundle);
        mMaxPhoto = bundle.getInt(EXTRA_MAX_PHOTO, 1);
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        mAbTitleBar.setTitleText("选择照片");
        mDone = (TextView) mAbTitleBar.addRightView(R.layout.title_right_tv);
        mDone.setOnClickListener(this);
        // mMaxPhoto is already set here because initIntent runs first, so the title starts as
        // 完成(0/N); with two of three chosen it later reads 完成(2/3).
        updateDone();
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        GridView grid = (GridView) findViewById(R.id.gridview);
        mAdapter = new PhotoAdapter();
        grid.setAdapter(mAdapter);
        grid.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        ArrayList<ImageItem> items = new ArrayList<ImageItem>();
        // Columns 0 and 1 are _ID and DATA, the file path; a null cursor just leaves the grid
        // empty.
        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (c != null) {
            while (c.moveToNext()) {
                ImageItem item = new ImageItem();
                item.imageId = c.getString(0);
                item.imagePath = c.getString(1);
                items.add(item);
            }
            c.close();
        }
        mAdapter.setDataList(items);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageItem item = mAdapter.getItem(position);
        // Tapping a chosen picture always unselects it, even at the limit. With a limit of 3 and
        // three already chosen, a fourth picture shows 最多选择3张 and is not added.
        if (mSelected.contains(item)) {
            mSelected.remove(item);
        } else if (mSelected.size() < mMaxPhoto) {
            mSelected.add(item);
        } else {
            AbToastUtil.showToast(this, "最多选择" + mMaxPhoto + "张");
        }
        // Redraws every cell so the tick marks follow mSelected.
        mAdapter.notifyDataSetChanged();
        updateDone();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Taps on 完成 with nothing chosen do nothing; super handles the back view.
        if (v == mDone && !mSelected.isEmpty()) {
            Intent data = new Intent();
            // ArrayList and ImageItem are both Serializable, so the list goes in as one
            // Serializable extra.
            data.putExtra(Intent.EXTRA_RETURN_RESULT, mSelected);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    private void updateDone() {
        mDone.setText("完成(" + mSelected.size() + "/" + mMaxPhoto + ")");
    }

    private class PhotoAdapter extends AbBaseAdapter<ImageItem> {
        PhotoAdapter() {
            super(SelectPhotoActivity.this);
        }

        @Override
        public int getLayout() {
            return R.layout.album_group_item_image_grid;
        }

        @Override
        public void onUpdateView(View convertView, int position) {
            ImageItem item = getItem(position);
            ((SimpleDraweeView) convertView.findViewById(R.id.iv_image)).setImageURL("file://" + item.imagePath);
            convertView.findViewById(R.id.iv_selected)
                    .setVisibility(mSelected.contains(item) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Extras other than the count (e.g. "extra.need.crop") travel along in the bundle.
     */
    public static void forward(Fragment fragment, Activity context, int requestCode, Bundle extras) {
        Intent intent = new Intent(context, SelectPhotoActivity.class);
        // The caller's extras, including extra.max.photo, reach initIntent through BaseActivity's
        // bundle extra.
        intent.putExtra("bundle", extras);
        if (fragment != null) {
            // With a fragment, the result goes to that fragment's onActivityResult; otherwise it
            // goes to the activity's.
            fragment.startActivityForResult(intent, requestCode);
        } else {
            context.startActivityForResult(intent, requestCode);
        }
    }
}
