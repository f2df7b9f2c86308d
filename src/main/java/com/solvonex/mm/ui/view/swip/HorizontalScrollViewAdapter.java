/*
 * Supplies the picture views for a horizontal gallery: each position of the list holds a drawable
 * resource id, and getView inflates a fresh item and sets that image on it.
 */
package com.solvonex.mm.ui.view.swip;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solvonex.mm.R;

import java.util.List;

/**
 * The pictures of a MyHorizontalScrollView, one drawable resource each.
 */
public class HorizontalScrollViewAdapter {

    private final LayoutInflater mInflater;
    private final List<Integer> mDatas;

    public HorizontalScrollViewAdapter(Context context, List<Integer> datas) {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    public int getCount() {
        return mDatas.size();
    }

    public View getView(int position, ViewGroup parent) {
        // A new view is inflated on every call and none is reused; parent only supplies the layout
        // params, since attachToRoot is false.
        View view = mInflater.inflate(R.layout.activity_index_gallery_item, parent, false);
        ImageView image = (ImageView) view.findViewById(R.id.id_index_gallery_item_image);
        image.setImageResource(mDatas.get(position));
        return view;
    }
}
