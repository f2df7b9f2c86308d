/*
 * A plain ListView that adds no behaviour and can only be built with attributes, as from a layout
 * or its wrapper.
 */
package com.solvonex.mm.ui.view.pinned;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list inside PullToRefreshPinnedHeaderListView.
 */
public class PinnedHeaderListView extends ListView {

	public PinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
