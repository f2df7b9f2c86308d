package com.solvonex.mm.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

/**
 * Rows of text cells in aligned columns. A column of weight 0 is as wide as its widest cell; the
 * columns with a weight share the rest of the width. The settings apply to rows added after them.
 */
public class ColumnLayout extends TableLayout {

    private int mNumColumns = 1;
    private int mHorizontalSpacing;
    private int mTextSize;
    private int mTextColor = Color.BLACK;
    private int mBorderColor;

    public ColumnLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumColumns(int numColumns) {
        mNumColumns = numColumns;
    }

    public void setWeights(int[] weights) {
        for (int i = 0; i < weights.length; i++) {
            setColumnStretchable(i, weights[i] > 0);
            setColumnShrinkable(i, weights[i] > 0);
        }
    }

    public void setHorizontalSpacing(int spacing) {
        mHorizontalSpacing = spacing;
    }

    /** In pixels. */
    public void setTextSize(int size) {
        mTextSize = size;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    /** A fully transparent colour (0) draws no border. */
    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    public void clear() {
        removeAllViews();
    }

    /**
     * Adds one row of up to numColumns cells.
     */
    public void addRow(CharSequence... cells) {
        TableRow row = new TableRow(getContext());
        for (int i = 0; i < cells.length && i < mNumColumns; i++) {
            TextView cell = new TextView(getContext());
            cell.setText(cells[i]);
            cell.setTextColor(mTextColor);
            if (mTextSize > 0) {
                cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            }
            if (Color.alpha(mBorderColor) != 0) {
                GradientDrawable border = new GradientDrawable();
                border.setStroke(1, mBorderColor);
                cell.setBackgroundDrawable(border);
            }
            TableRow.LayoutParams lp = new TableRow.LayoutParams();
            lp.leftMargin = i == 0 ? 0 : mHorizontalSpacing;
            row.addView(cell, lp);
        }
        addView(row);
    }
}
