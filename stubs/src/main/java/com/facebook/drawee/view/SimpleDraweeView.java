// Stand-in for Fresco 0.8.1's SimpleDraweeView (the build drops drawee's own class): what Fresco
// calls (initialize, shutDown) and what the app uses, written anew, with the app's
// setImageURL(String) and setImageResId(int).
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.common.internal.Supplier;
import com.facebook.drawee.interfaces.SimpleDraweeControllerBuilder;

public class SimpleDraweeView extends GenericDraweeView {

    private static Supplier<? extends SimpleDraweeControllerBuilder> sControllerBuilderSupplier;

    private SimpleDraweeControllerBuilder mControllerBuilder;

    /** Called by Fresco.initialize. */
    public static void initialize(Supplier<? extends SimpleDraweeControllerBuilder> controllerBuilderSupplier) {
        sControllerBuilderSupplier = controllerBuilderSupplier;
    }

    /** Called by Fresco.shutDown. */
    public static void shutDown() {
        sControllerBuilderSupplier = null;
    }

    public SimpleDraweeView(Context context) {
        super(context);
        mControllerBuilder = sControllerBuilderSupplier.get();
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mControllerBuilder = sControllerBuilderSupplier.get();
    }

    /** Loads an http(s) or file:// URL; null or empty shows the placeholder. */
    public void setImageURL(String url) {
        if (TextUtils.isEmpty(url)) {
            setController(null);
            getHierarchy().reset();
        } else {
            setController(mControllerBuilder.setUri(Uri.parse(url)).setOldController(getController()).build());
        }
    }

    /** Shows a drawable resource as the image (scaled and rounded as the image would be). */
    public void setImageResId(int resId) {
        setController(null);
        getHierarchy().setImage(getResources().getDrawable(resId, getContext().getTheme()), 1f, true);
    }
}
