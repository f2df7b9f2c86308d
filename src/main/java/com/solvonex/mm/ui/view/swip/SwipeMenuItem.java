package com.solvonex.mm.ui.view.swip;

import android.content.Context;

/**
 * One button of a SwipeMenu. No menu is ever shown (see SwipeMenu), so the settings are not kept.
 */
public class SwipeMenuItem {

    public SwipeMenuItem(Context context) {
    }

    public void setBackground(int colorRes) {
    }

    public void setWidth(int width) {
    }

    public void setTitle(int resId) {
    }

    public void setTitleColor(int color) {
    }

    public void setTitleSize(int size) {
    }
}
