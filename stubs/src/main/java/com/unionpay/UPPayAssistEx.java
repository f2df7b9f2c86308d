package com.unionpay;

import android.app.Activity;

/**
 * Stand-in for the UnionPay payment plug-in, a billing host that can't be had here: the plug-in is
 * not installed, so startPay answers PLUGIN_NOT_FOUND and nothing is paid.
 */
public class UPPayAssistEx {
    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
