/*
 * A plain ListView with no added behaviour, built only from attributes by its pull-to-refresh
 * wrapper.
 */
package com.solvonex.mm.ui.view.swip;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list inside PullToRefreshSwipeListView.
 */
public class SwipeMenuListView extends ListView {

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
