// Stand-in for Fresco 0.8.1's SimpleDraweeView (the build drops drawee's own class): the same
// public API, written anew, plus the app's setImageURL(String) and setImageResId(int).
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.common.internal.Supplier;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.interfaces.DraweeController;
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

    public SimpleDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        init();
    }

    public SimpleDraweeView(Context context) {
        super(context);
        init();
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        if (isInEditMode()) {
            return;
        }
        if (sControllerBuilderSupplier == null) {
            throw new NullPointerException("SimpleDraweeView was not initialized: call Fresco.initialize first");
        }
        mControllerBuilder = sControllerBuilderSupplier.get();
    }

    protected SimpleDraweeControllerBuilder getControllerBuilder() {
        return mControllerBuilder;
    }

    @Override
    public void setImageURI(Uri uri) {
        setImageURI(uri, null);
    }

    public void setImageURI(Uri uri, Object callerContext) {
        DraweeController controller = mControllerBuilder
                .setCallerContext(callerContext)
                .setUri(uri)
                .setOldController(getController())
                .build();
        setController(controller);
    }

    /** Loads an http(s) or file:// URL; null or empty shows the placeholder. */
    public void setImageURL(String url) {
        if (TextUtils.isEmpty(url)) {
            setController(null);
            getHierarchy().reset();
        } else {
            setImageURI(Uri.parse(url));
        }
    }

    /** Shows a drawable resource as the image (scaled and rounded as the image would be). */
    public void setImageResId(int resId) {
        setController(null);
        getHierarchy().setImage(getResources().getDrawable(resId, getContext().getTheme()), 1f, true);
    }
}
