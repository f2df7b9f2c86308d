package com.solvonex.mm.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.solvonex.mm.ui.view.swip.HorizontalScrollViewAdapter;

/**
 * A row of pictures to pick one from. A tap makes the picture current: the marks of the others
 * are cleared (their backgrounds), then the CurrentImageChangeListener and the
 * OnItemClickListener hear of it, in that order.
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    private LinearLayout mContainer;
    private CurrentImageChangeListener mListener;
    private OnItemClickListener mOnClickListener;

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface CurrentImageChangeListener {
        void onCurrentImgChanged(int position, View viewIndicator);
    }

    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    public void setCurrentImageChangeListener(CurrentImageChangeListener listener) {
        mListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * Shows every picture of the adapter, replacing what was shown. The row is the layout's own
     * LinearLayout child, or one made here when the layout declares none.
     */
    public void initDatas(HorizontalScrollViewAdapter adapter) {
        if (getChildCount() == 0) {
            addView(new LinearLayout(getContext()));
        }
        mContainer = (LinearLayout) getChildAt(0);
        mContainer.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View item = adapter.getView(i, mContainer);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < mContainer.getChildCount(); j++) {
                        mContainer.getChildAt(j).setBackgroundColor(Color.TRANSPARENT);
                    }
                    if (mListener != null) {
                        mListener.onCurrentImgChanged(position, v);
                    }
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(v, position);
                    }
                }
            });
            mContainer.addView(item);
        }
    }
}
