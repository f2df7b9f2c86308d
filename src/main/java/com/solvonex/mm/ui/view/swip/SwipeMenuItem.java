package com.solvonex.mm.ui.view.swip;

import android.content.Context;

/**
 * One button of a SwipeMenu: its background colour, width in pixels and title.
 */
public class SwipeMenuItem {

    private final Context mContext;
    private int mBackgroundColor;
    private int mWidth;
    private String mTitle;
    private int mTitleColor;
    private int mTitleSize;

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    /** A colour resource. */
    public void setBackground(int colorRes) {
        mBackgroundColor = mContext.getResources().getColor(colorRes);
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    /** A string resource. */
    public void setTitle(int resId) {
        mTitle = mContext.getString(resId);
    }

    public void setTitleColor(int color) {
        mTitleColor = color;
    }

    /** In sp. */
    public void setTitleSize(int size) {
        mTitleSize = size;
    }
}
