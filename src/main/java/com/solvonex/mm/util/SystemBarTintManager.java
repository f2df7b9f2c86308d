/*
 * Sets an activity's status bar colour through its window, and reads the status bar height once
 * into a SystemBarConfig at construction. A colour only applies after tinting is enabled, and
 * enabling adds the window flag the colour needs.
 */
package com.solvonex.mm.util;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

/**
 * Colours the status bar of an activity.
 */
public class SystemBarTintManager {

    private final Activity mActivity;
    private final SystemBarConfig mConfig;
    private boolean mStatusBarTintEnabled;

    public SystemBarTintManager(Activity activity) {
        mActivity = activity;
        mConfig = new SystemBarConfig(activity);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        mStatusBarTintEnabled = enabled;
        if (enabled) {
            // setStatusBarColor only has an effect while the window draws the system bar
            // backgrounds, hence this flag.
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    /**
     * Takes effect once the tint is enabled.
     */
    public void setStatusBarTintColor(int color) {
        // A colour set before enabling is dropped, not kept for later.
        if (mStatusBarTintEnabled) {
            mActivity.getWindow().setStatusBarColor(color);
        }
    }

    public void setStatusBarTintResource(int res) {
        setStatusBarTintColor(mActivity.getResources().getColor(res));
    }

    public SystemBarConfig getConfig() {
        return mConfig;
    }

    public static class SystemBarConfig {

        private final int mStatusBarHeight;

        private SystemBarConfig(Context context) {
            mStatusBarHeight = Utils.getStatusBarHeight(context);
        }

        public int getStatusBarHeight() {
            return mStatusBarHeight;
        }
    }
}
