/*
 * Lets an activity draw beneath a transparent status bar while keeping its title bar and an
 * optional header clear of it. It does this by turning off fitsSystemWindows on the root and
 * adding the status bar height to their top padding. Subclasses supply the header through
 * getHeaderLayout and may return null to skip it.
 */
package com.solvonex.mm.ui;

import android.view.View;

public abstract class BaseOverlayActivity extends BaseActivity {

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        ab_base.setFitsSystemWindows(false);
        if (mAbTitleBar != null) {
            mAbTitleBar.setPadding(mAbTitleBar.getPaddingLeft(), mAbTitleBar.getPaddingTop()+getStatusBarHeight(), mAbTitleBar.getPaddingRight(), mAbTitleBar.getPaddingBottom());
        }

        View v = getHeaderLayout();
        if (v != null) {
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop()+getStatusBarHeight(), v.getPaddingRight(), v.getPaddingBottom());
        }
    }

    @Override
    protected int getStatusBarColor() {
        return getResources().getColor(android.R.color.transparent);
    }

    /**是否给Activity  heade视图添加SystemBar高度间距*/
    protected abstract View getHeaderLayout();

}
