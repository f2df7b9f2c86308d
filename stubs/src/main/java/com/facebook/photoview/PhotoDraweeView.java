// Stand-in for PhotoDraweeView (the zoomable SimpleDraweeView of the image browser). Zoom
// gestures are not offered: update() records the size of the image now shown and puts the view
// back to its unzoomed scale.
package com.facebook.photoview;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {

    private int mImageWidth;
    private int mImageHeight;

    public PhotoDraweeView(Context context) {
        super(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void update(int imageWidth, int imageHeight) {
        mImageWidth = imageWidth;
        mImageHeight = imageHeight;
        setScaleX(1f);
        setScaleY(1f);
    }
}
