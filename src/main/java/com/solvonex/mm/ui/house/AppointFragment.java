/*
 * A sliding content fragment for appointments: it hides the left header view, shows a centred
 * title, inflates a layout with a refreshable list and looks that list up. lazyLoad is empty, so
 * nothing is ever loaded into the list.
 */
package com.solvonex.mm.ui.house;

import android.view.Gravity;
import android.view.View;

import com.solvonex.mm.R;
import com.solvonex.mm.ui.SlidingContentFragment;
import com.solvonex.mm.ui.view.RefreshableListView;

public class AppointFragment extends SlidingContentFragment {
    private RefreshableListView mListView;

	@Override
    protected void initHeaderView() {
        super.initHeaderView();
        mLeftView.setVisibility(View.GONE);
        mAbTitleBar.setTitleText(getString(R.string.appoint_title));
        mAbTitleBar.setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.appoint_fragment;
    }

    @Override
    protected void initContentView(View v) {
        super.initContentView(v);
        mListView = (RefreshableListView) v.findViewById(R.id.listView);
    }

    @Override
    protected void lazyLoad() {
    }
}
