/*
 * Wraps a SwipeMenuListView in the pull-to-refresh library: the library calls
 * createRefreshableView to build the inner list and asks getPullToRefreshScrollDirection which way
 * pulls run.
 */
package com.solvonex.mm.ui.view.swip;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh wrapper whose refreshable child is a SwipeMenuListView; pulls are tracked
 * vertically only.
 */
public class PullToRefreshSwipeListView extends PullToRefreshAdapterViewBase<SwipeMenuListView> {

	public PullToRefreshSwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public PullToRefreshBase.Orientation getPullToRefreshScrollDirection() {
		return PullToRefreshBase.Orientation.VERTICAL;
	}

	@Override
	protected SwipeMenuListView createRefreshableView(Context context, AttributeSet attrs) {
		// The wrapper's XML attributes are passed on, so they apply to the inner list as well.
		return new SwipeMenuListView(context, attrs);
	}
}
