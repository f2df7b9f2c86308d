// Stand-in for the app's SimpleDrawViewWithLevelIcon (a SimpleDraweeView of the user card that
// can carry a level badge; the app's code draws no badge, so it is a plain SimpleDraweeView).
package com.facebook.drawee.view;

import android.content.Context;
import android.util.AttributeSet;

public class SimpleDrawViewWithLevelIcon extends SimpleDraweeView {

    public SimpleDrawViewWithLevelIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
