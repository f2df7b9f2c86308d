/*
 * Makes a two-part toggle out of a horizontal layout whose first two children must be TextViews. A
 * tap anywhere on it flips the state. When checked, the right part is highlighted; when unchecked,
 * the left part is. onFinishInflate paints the checked look to match the default state, and
 * setChecked repaints both parts on each change.
 */
package com.solvonex.mm.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvonex.mm.R;

public class CheckableLinearLayout extends LinearLayout implements Checkable, View.OnClickListener {

    private TextView mTv1;
    private TextView mTv2;
    /**
     * Starts true to match the look that onFinishInflate paints.
     */
    private boolean mChecked = true;

    public CheckableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setOnClickListener(this);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        View v1 = getChildAt(0);
        View v2 = getChildAt(1);
        // Throws if there are fewer than two children or either of the first two is not a
        // TextView; any further children are ignored.
        if (v1 == null || v2 == null || !(v1 instanceof TextView) || !(v2 instanceof TextView)) {
            throw new IllegalArgumentException("this view of getChildAt(0) and  getChildAt(1) must be TextView");
        }
        mTv1 = (TextView) getChildAt(0);
        mTv2 = (TextView) getChildAt(1);
        // Same styling as the checked branch of setChecked; change both together.
        mTv1.setBackgroundResource(R.drawable.toggle_left_normal);
        mTv1.setTextColor(getResources().getColor(R.color.bg_title_bar));
        mTv2.setBackgroundResource(R.drawable.toggle_right_checked);
        mTv2.setTextColor(getResources().getColor(R.color.white));
    }

    @Override
    public void setChecked(boolean checked) {
        // mTv1 and mTv2 are only set in onFinishInflate, so this must not be called before
        // inflation finishes.
        mChecked = checked;
        if (mChecked) {
            mTv1.setBackgroundResource(R.drawable.toggle_left_normal);
            mTv2.setBackgroundResource(R.drawable.toggle_right_checked);
            mTv1.setTextColor(getResources().getColor(R.color.bg_title_bar));
            mTv2.setTextColor(getResources().getColor(R.color.white));
        } else {
            mTv1.setBackgroundResource(R.drawable.toggle_left_checked);
            mTv2.setBackgroundResource(R.drawable.toggle_right_normal);
            mTv2.setTextColor(getResources().getColor(R.color.bg_title_bar));
            mTv1.setTextColor(getResources().getColor(R.color.white));

        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    public void onClick(View v) {
        toggle();
    }
}
