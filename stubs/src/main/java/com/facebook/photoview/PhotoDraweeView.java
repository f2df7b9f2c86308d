// Stand-in for PhotoDraweeView (the zoomable SimpleDraweeView of the image browser). Zoom
// gestures are not offered, so there is no zoom for update() to fit to the new image.
package com.facebook.photoview;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update(int imageWidth, int imageHeight) {
    }
}
