/*
 * Base for the app's full screens on the AbActivity frame. onCreate hands the arguments to
 * initIntent and sets the content layout. It then calls initHeaderView, initContentView,
 * initBottomView and initData in that order, and tints the status bar on KitKat and later.
 * Subclasses override only the steps they need, calling super to keep the shared title bar set-up
 * and the back-view handling in onClick.
 */
package com.solvonex.mm.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ab.activity.AbActivity;
import com.ab.util.AbDialogUtil;
import com.ab.util.AbViewUtil;
import com.ab.view.titlebar.AbTitleBar;
import com.solvonex.mm.R;
import com.solvonex.mm.util.SystemBarTintManager;

/**
 * The screens' base: arguments arrive as the intent's "bundle" extra (or the saved state) in
 * initIntent, then the content layout is set and the init* steps run in order.
 */
public abstract class BaseActivity extends AbActivity implements View.OnClickListener {

    protected AbTitleBar mAbTitleBar;
    protected LinearLayout mAbBottomBar;
    protected Context mContext;
    protected SystemBarTintManager mTintManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mAbTitleBar = getTitleBar();
        mAbBottomBar = getBottomBar();
        // Saved state wins over the intent bundle.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // Runs before the content view is set, so fields filled here are ready for every later
            // init step.
            initIntent(bundle);
        }
        // 0 = no content layout
        if (getContentLayout() != 0) {
            setAbContentView(getContentLayout());
        }
        // These steps run after setAbContentView, so subclasses can find their views in them;
        // initData comes last, once views and adapters exist.
        initHeaderView();
        initContentView();
        initBottomView();
        initData();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initStatusBar();
        }
    }

    protected abstract int getContentLayout();

    protected void initIntent(Bundle bundle) {
    }

    /**
     * The title bar with a back view at the left that closes the screen.
     */
    protected void initHeaderView() {
        mAbTitleBar.setVisibility(View.VISIBLE);
        mAbTitleBar.setTitleBarBackground(getResources().getColor(R.color.bg_title_bar));
        mAbTitleBar.setLeftViewDrawable(R.drawable.title_back_white);
        mAbTitleBar.setTitleTextSize(AbViewUtil.dimen(this, R.dimen.title_bar_text_size));
        mAbTitleBar.setTitleTextForegroundColor(getResources().getColor(R.color.white));
        mAbTitleBar.getLeftView().setOnClickListener(this);
    }

    protected void initContentView() {
    }

    protected void initBottomView() {
    }

    protected void initData() {
    }

    protected int getStatusBarColor() {
        return getResources().getColor(R.color.bg_title_bar);
    }

    protected void initStatusBar() {
        mTintManager = new SystemBarTintManager(this);
        mTintManager.setStatusBarTintEnabled(true);
        mTintManager.setStatusBarTintColor(getStatusBarColor());
        // Lets ab_base take the system window insets, so content sits below the tinted status bar
        // rather than under it.
        ab_base.setFitsSystemWindows(true);
    }

    public int getStatusBarHeight() {
        // 0 until initStatusBar has run, and always 0 below KitKat, where it never runs.
        return mTintManager != null ? mTintManager.getConfig().getStatusBarHeight() : 0;
    }

    @Override
    public void onClick(View v) {
        // Subclasses that override onClick must call super, or the back view stops closing the
        // screen.
        if (v == mAbTitleBar.getLeftView()) {
            finish();
        }
    }

    /**
     * Makes this screen the click listener of each view; null ones are skipped.
     */
    protected void setOnClickListener(View... views) {
        for (View v : views) {
            if (v != null) {
                v.setOnClickListener(this);
            }
        }
    }

    protected void showLoadingDialog() {
        showLoadingDialog(getString(R.string.common_loading));
    }

    /**
     * The dialog is tied to this activity; hideLoadingDialog removes it through the same activity.
     */
    protected void showLoadingDialog(String message) {
        AbDialogUtil.showLoadDialog(this, message);
    }

    protected void hideLoadingDialog() {
        AbDialogUtil.removeDialog(this);
    }
}
