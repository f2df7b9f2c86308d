package com.solvonex.mm.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ab.util.AbViewUtil;

/**
 * A small dot drawn over the top right of a target view, e.g. an unread mark on a bottom tab.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
    }

    /**
     * The badge joins the target's nearest FrameLayout ancestor, so the target keeps its own
     * parent (a RadioButton stays in its RadioGroup), and follows the target on every layout.
     * Such an ancestor must exist.
     */
    public void setTargetView(final View target) {
        ViewParent parent = target.getParent();
        while (!(parent instanceof FrameLayout)) {
            parent = parent.getParent();
        }
        final FrameLayout host = (FrameLayout) parent;
        int size = (int) AbViewUtil.dip2px(getContext(), 10);
        host.addView(this, new FrameLayout.LayoutParams(size, size));
        target.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
                host.offsetDescendantRectToMyCoords(v, r);
                int inset = (int) AbViewUtil.dip2px(getContext(), 4);
                // Right of the target's middle, a little below its top.
                setTranslationX(r.centerX() + 3 * inset);
                setTranslationY(r.top + inset);
            }
        });
    }
}
