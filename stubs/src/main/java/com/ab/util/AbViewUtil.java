// Stand-in for AndBase's AbViewUtil: unit conversions with the display metrics.
package com.ab.util;

import android.content.Context;

public class AbViewUtil {

    public static float dip2px(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float sp2px(Context context, float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static float px2sp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

    /** The dimension resource in pixels. */
    public static float dimen(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }
}
