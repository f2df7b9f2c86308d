// Stand-in for the AbActivity of the app's AndBase fork: an Activity whose window is built in
// code: the root ab_base (a RelativeLayout) with an AbTitleBar at the top, a bottom bar (a
// LinearLayout) at the bottom and the content between them.
package com.ab.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ab.util.AbFileUtil;
import com.ab.view.titlebar.AbTitleBar;

public class AbActivity extends Activity {

    /** The root view of the window. */
    public RelativeLayout ab_base;
    private AbTitleBar mAbTitleBar;
    private LinearLayout mAbBottomBar;
    private FrameLayout mContentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        AbFileUtil.initFileDir(this);

        ab_base = new RelativeLayout(this);
        mAbTitleBar = new AbTitleBar(this);
        mAbTitleBar.setId(View.generateViewId());
        mAbBottomBar = new LinearLayout(this);
        mAbBottomBar.setOrientation(LinearLayout.VERTICAL);
        mAbBottomBar.setId(View.generateViewId());
        mContentLayout = new FrameLayout(this);

        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        RelativeLayout.LayoutParams bottomParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        contentParams.addRule(RelativeLayout.BELOW, mAbTitleBar.getId());
        contentParams.addRule(RelativeLayout.ABOVE, mAbBottomBar.getId());

        // The title bar is added last so that it is drawn over the content when it overlays it.
        ab_base.addView(mContentLayout, contentParams);
        ab_base.addView(mAbBottomBar, bottomParams);
        ab_base.addView(mAbTitleBar, titleParams);
        setContentView(ab_base);
    }

    public void setAbContentView(int layoutRes) {
        mContentLayout.removeAllViews();
        LayoutInflater.from(this).inflate(layoutRes, mContentLayout, true);
    }

    public AbTitleBar getTitleBar() {
        return mAbTitleBar;
    }

    public LinearLayout getBottomBar() {
        return mAbBottomBar;
    }

    /** true: the content starts at the top of the window and the title bar floats over it. */
    public void setTitleBarOverlay(boolean overlay) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mContentLayout.getLayoutParams();
        if (overlay) {
            params.removeRule(RelativeLayout.BELOW);
        } else {
            params.addRule(RelativeLayout.BELOW, mAbTitleBar.getId());
        }
        mContentLayout.setLayoutParams(params);
    }
}
