// Stand-in for AndBase's AbLogUtil: logging through android.util.Log.
package com.ab.util;

import android.util.Log;

public class AbLogUtil {

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void e(Class<?> clazz, String message) {
        Log.e(clazz.getSimpleName(), message);
    }

    public static void e(Class<?> clazz, String message, Throwable tr) {
        Log.e(clazz.getSimpleName(), message, tr);
    }

    public static void i(Class<?> clazz, String message) {
        Log.i(clazz.getSimpleName(), message);
    }
}
