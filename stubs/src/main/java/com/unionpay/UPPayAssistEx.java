package com.unionpay;

import android.app.Activity;

/**
 * Stand-in for the UnionPay payment plug-in, a billing host that can't be had here: the plug-in is
 * not installed, so startPay answers PLUGIN_NOT_FOUND and nothing is paid. Only tests may set
 * testPaid; then startPay answers PLUGIN_VALID and the test delivers the plug-in's result
 * ("pay_result") to the activity, as the plug-in would.
 */
public class UPPayAssistEx {
    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;

    /** Set by tests only; main code never writes it. */
    public static boolean testPaid;

    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        return testPaid && tn != null ? PLUGIN_VALID : PLUGIN_NOT_FOUND;
    }
}
