/*
 * Wraps a PinnedHeaderListView in the pull-to-refresh library's adapter-view base, so the
 * sectioned list with pinned headers gets pull gestures. The four constructors forward to the
 * matching base constructors. The base builds the inner list through createRefreshableView and
 * reads the pull direction from getPullToRefreshScrollDirection.
 */
package com.solvonex.mm.ui.view.pinned;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

public class PullToRefreshPinnedHeaderListView extends PullToRefreshAdapterViewBase<PinnedHeaderListView> {

	public PullToRefreshPinnedHeaderListView(Context context) {
		super(context);
	}

	public PullToRefreshPinnedHeaderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshPinnedHeaderListView(Context context, PullToRefreshBase.Mode mode) {
		super(context, mode);
	}

	public PullToRefreshPinnedHeaderListView(Context context, PullToRefreshBase.Mode mode,
			PullToRefreshBase.AnimationStyle style) {
		super(context, mode, style);
	}

	/* (non-Javadoc)
	 * @see com.handmark.pulltorefresh.library.PullToRefreshBase#getPullToRefreshScrollDirection()
	 */
	@Override
	public PullToRefreshBase.Orientation getPullToRefreshScrollDirection() {
		// Vertical matches the list's own scrolling direction.
		return PullToRefreshBase.Orientation.VERTICAL;
	}

	@Override
	protected PinnedHeaderListView createRefreshableView(Context context, AttributeSet attrs) {
		// The attrs given to this view are passed on to the inner list.
		return new PinnedHeaderListView(context, attrs);
	}
}
