/*
 * Base for tab fragments. onCreateView wraps the subclass layout under a title bar made in code,
 * then runs initIntent with the arguments, initHeaderView, initContentView and a first lazyLoad.
 * Showing the fragment again after hiding calls lazyLoad once more, so subclasses load their data
 * on each show.
 */
package com.solvonex.mm.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.util.AbDialogUtil;
import com.ab.util.AbViewUtil;
import com.ab.view.titlebar.AbTitleBar;
import com.solvonex.mm.R;

/**
 * A tab of a host activity, with its own title bar above its content (the home hosts hide
 * theirs). The arguments reach initIntent; lazyLoad runs whenever the fragment is shown.
 */
public abstract class SlidingContentFragment extends BaseFragment {

    protected AbTitleBar mAbTitleBar;
    protected TextView mLeftView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentLayout(), container, false);
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        mAbTitleBar = new AbTitleBar(getActivity());
        root.addView(mAbTitleBar, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Height 0 with weight 1 gives the content all the room the title bar leaves.
        root.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        mLeftView = mAbTitleBar.getLeftView();
        if (getArguments() != null) {
            // Arguments are read before the header and content are set up, so both can use them.
            initIntent(getArguments());
        }
        initHeaderView();
        // Gets the inflated content, not the root that also holds the title bar.
        initContentView(view);
        // A fragment added hidden waits for onHiddenChanged(false) before its first load.
        if (!isHidden()) {
            lazyLoad();
        }
        return root;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            lazyLoad();
        }
    }

    protected abstract void lazyLoad();

    protected void initIntent(Bundle bundle) {
    }

    /**
     * Styles the title bar as BaseActivity does, without the back view.
     */
    protected void initHeaderView() {
        mAbTitleBar.setTitleBarBackground(getResources().getColor(R.color.bg_title_bar));
        mAbTitleBar.setTitleTextSize(AbViewUtil.dimen(getActivity(), R.dimen.title_bar_text_size));
        mAbTitleBar.setTitleTextForegroundColor(getResources().getColor(R.color.white));
    }

    protected void showLoadingDialog() {
        AbDialogUtil.showLoadDialog(getActivity(), getString(R.string.common_loading));
    }

    protected void hideLoadingDialog() {
        AbDialogUtil.removeDialog(getActivity());
    }
}
