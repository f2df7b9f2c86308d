/*
 * A compact, centred, one-line label with small padding and 12 sp text, which subclasses then
 * style.
 */
package com.solvonex.mm.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.ab.util.AbViewUtil;

/**
 * Small single-line label; subclasses give it its background, colours and icon.
 */
public class TagView extends TextView {

    public TagView(Context context) {
        super(context);
        // 8 dp across and 4 dp up and down, turned into whole pixels by the cast.
        int horizontal = (int) AbViewUtil.dip2px(context, 8);
        int vertical = (int) AbViewUtil.dip2px(context, 4);
        setPadding(horizontal, vertical, horizontal, vertical);
        setGravity(Gravity.CENTER);
        setSingleLine();
        setTextSize(12);
    }
}
