package com.solvonex.mm.ui.view.pinned;

import android.widget.BaseAdapter;

/**
 * Base of the adapters for PinnedHeaderListView (AbsPinnedAdapter).
 */
public abstract class SectionedBaseAdapter extends BaseAdapter {
}
