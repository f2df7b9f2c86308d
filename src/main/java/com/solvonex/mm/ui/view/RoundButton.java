package com.solvonex.mm.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.ab.util.AbViewUtil;

/**
 * Text with a rounded border and a transparent fill.
 */
public class RoundButton extends TextView {

    public RoundButton(Context context) {
        super(context);
    }

    /**
     * Replaces the background with a border of the given colour and width in pixels.
     */
    public void setBorder(int color, int width) {
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.TRANSPARENT);
        border.setStroke(width, color);
        border.setCornerRadius(AbViewUtil.dip2px(getContext(), 2));
        setBackgroundDrawable(border);
    }
}
