/*
 * Writes info-level log lines under one tag; a null message logs as "null".
 */
package com.solvonex.mm.util.pay;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "mm";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
