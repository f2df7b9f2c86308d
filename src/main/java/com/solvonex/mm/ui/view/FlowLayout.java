/*
 * onMeasure and onLayout walk the visible children with the same wrapping rule: a child starts a
 * new row when it would cross the right edge, unless it is the first child of its row. This keeps
 * the measured size and the placement in step while the width is bounded. onViewAdded installs
 * onCheckedChanged on each CompoundButton child, and that method does all the choice handling.
 * getCheckedViews scans the children again on each call, so the checked state lives only in the
 * buttons themselves.
 */
package com.solvonex.mm.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.ab.util.AbViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays its children out left to right and wraps them into new rows, 8dp apart. Its
 * CompoundButton children can be chosen: in choice mode 1 (single) checking one unchecks the
 * others, in mode 2 (multiple) any number up to setMaxChecked may be checked, and mode 0 (the
 * default) leaves the buttons alone.
 */
public class FlowLayout extends ViewGroup implements CompoundButton.OnCheckedChangeListener {

    /**
     * The gap in pixels, used both between children in a row and between rows.
     */
    private final int mSpacing;
    /**
     * Values other than 1 and 2 behave like 0.
     */
    private int mChoiceMode;
    private int mMaxChecked;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) AbViewUtil.dip2px(context, 8);
    }

    public void setChoiceMode(int choiceMode) {
        mChoiceMode = choiceMode;
    }

    /**
     * In multiple mode, checking one more button than this undoes that check. 0 means no limit.
     */
    public void setMaxChecked(int maxChecked) {
        mMaxChecked = maxChecked;
    }

    /**
     * The checked CompoundButton children, in child order; empty when none is checked.
     */
    public List<View> getCheckedViews() {
        List<View> checked = new ArrayList<View>();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CompoundButton && ((CompoundButton) child).isChecked()) {
                checked.add(child);
            }
        }
        return checked;
    }

    public void clearCheck() {
        // The loop runs over a fresh list, so unchecking does not disturb it; each uncheck
        // re-enters onCheckedChanged with false and returns at once.
        for (View v : getCheckedViews()) {
            ((CompoundButton) v).setChecked(false);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // This takes the button's only OnCheckedChangeListener slot. A listener set before the
        // button was added is replaced, and one set afterwards turns off choice handling for that
        // button.
        if (child instanceof CompoundButton) {
            ((CompoundButton) child).setOnCheckedChangeListener(this);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The unchecks made below come back through here with false, and returning keeps them from
        // recursing.
        if (!isChecked) {
            return;
        }
        if (mChoiceMode == 1) {
            for (View v : getCheckedViews()) {
                if (v != button) {
                    ((CompoundButton) v).setChecked(false);
                }
            }
        } else if (mChoiceMode == 2 && mMaxChecked > 0 && getCheckedViews().size() > mMaxChecked) {
            // Example: with a max of 3, checking a fourth button counts 4 > 3, so that button is
            // unchecked again and the other three stay checked.
            button.setChecked(false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // An UNSPECIFIED width has no edge, so every child stays on one row.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The x > 0 test puts a child wider than the line on a row of its own instead of
            // leaving an empty row. Example: with maxWidth 200, spacing 8 and widths 90, 90, 90, x
            // goes 98 then 196, and the third child gives 286 > 200, so it wraps.
            if (x > 0 && bounded && x + w > maxWidth) {
                height += rowHeight + mSpacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + mSpacing;
            // Subtracting mSpacing drops the trailing gap, so width is the widest row's span (188
            // in the example).
            width = Math.max(width, x - mSpacing);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The last row gets no spacing after it.
        height += rowHeight;
        setMeasuredDimension(
                resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // This is the same rule as in onMeasure, measured from the left padding.
            if (x > getPaddingLeft() && x + w > maxRight) {
                y += rowHeight + mSpacing;
                x = getPaddingLeft();
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
