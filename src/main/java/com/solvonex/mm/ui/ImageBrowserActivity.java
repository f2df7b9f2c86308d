/*
 * Base screen for swiping through full-screen, zoomable network images, with a "current/total"
 * title and an optional description for each image. onCreate reads the start index from the intent
 * bundle, or from saved state when one exists, then builds the header, the pager and the adapter.
 * A subclass fills mAdapter with Frescoable items and calls notifyDataSetChanged, which jumps to
 * the stored index and refreshes the title and description. onPageSelected keeps mCurrentIndex
 * current, and that value is saved for recreation.
 */
package com.solvonex.mm.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ab.adapter.AbPagerAdapter;
import com.ab.util.AbViewUtil;
import com.ab.view.titlebar.AbTitleBar;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.photoview.PhotoDraweeView;
import com.solvonex.mm.R;
import com.solvonex.mm.model.Frescoable;
import com.solvonex.mm.util.SystemBarTintManager;

import javax.annotation.Nullable;

public abstract class ImageBrowserActivity extends Activity implements ViewPager.OnPageChangeListener,View.OnClickListener{
    protected static final String EXTRA_BUNDLE = "bundle";
    public static final String EXTRA_IMGS = "images";
    public static final String EXTRA_INDEX = "current.index";
    protected int mCurrentIndex;
    protected AbTitleBar mAbTitleBar;
    protected ViewPager mViewPager;
    private View mDescLayout;
    private TextView mDescTv;
    protected ImageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getContentLayout());
        Bundle bundle = getIntent().getBundleExtra(EXTRA_BUNDLE);
        // Saved state takes priority over the intent, so after recreation the pager returns to the
        // last viewed page instead of the starting one.
        if(savedInstanceState!=null){
            bundle = savedInstanceState;
        }
        if(bundle != null){
            initIntent(bundle);
        }
        mAbTitleBar = (AbTitleBar) this.findViewById(R.id.layout_title_bar);
        if(mAbTitleBar!=null){
            initHeaderView();
        }
        // initContentView must run before initData, because initData sets the adapter on
        // mViewPager, which initContentView looks up.
        initContentView();
        initData();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            initStatusBar();
        }
    }

    protected int getContentLayout() {
        return R.layout.activity_house_album_image;
    }

    /**
     * Subclasses return the text for an image. The default null gives an empty description.
     */
    protected String getImageDesc(int index) {
        return null;
    }

    protected void initIntent(Bundle bundle) {
        mCurrentIndex = bundle.getInt(EXTRA_INDEX);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt(EXTRA_INDEX,mCurrentIndex);
        super.onSaveInstanceState(outState);
    }

    protected void initHeaderView() {
        mAbTitleBar.setVisibility(View.VISIBLE);
        mAbTitleBar.getLeftView().setTextColor(getResources().getColor(R.color.white));
        mAbTitleBar.getLeftView().setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.title_back_white),null,null,null);
        mAbTitleBar.setTitleTextSize(AbViewUtil.dimen(this, R.dimen.title_bar_text_size));
        mAbTitleBar.setTitleTextForegroundColor(getResources().getColor(R.color.white));
        mAbTitleBar.setTitleBarGravity(17, Gravity.CENTER);
        // A click on the logo view reaches onClick, which finishes the activity.
        mAbTitleBar.getLogoView().setOnClickListener(this);
    }

    protected void initContentView() {
        mViewPager = (ViewPager)findViewById(R.id.vp);
        mViewPager.setOnPageChangeListener(this);
        mDescLayout = findViewById(R.id.layout_intro);
        mDescTv = (TextView)findViewById(R.id.tv_desc);
        // Stops the pager's parent from taking over the gesture while the description is touched,
        // so the text can scroll. Returning false still lets the TextView handle the touch itself.
        mDescTv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mDescLayout.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    protected void initData() {
        mAdapter = new ImageAdapter(this);
        mViewPager.setAdapter(mAdapter);
    }

    /**
     * Call this after filling the adapter. onPageSelected is called directly, so the title and
     * description update even when the pager is already on mCurrentIndex. With no items, the
     * description area is hidden.
     */
    protected void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
        if (mAdapter.getCount() > 0) {
            mViewPager.setCurrentItem(mCurrentIndex, false);
            onPageSelected(mCurrentIndex);
        }

        if (mDescLayout != null) {
            mDescLayout.setVisibility(mAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if(mAbTitleBar!=null){
            if(v == mAbTitleBar.getLogoView()){
                finish();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = position;
        if (mAdapter.getCount() > 0) {
            mAbTitleBar.setTitleText(getString(R.string.global_page_current, position + 1, mAdapter.getCount()));
            if (mDescTv != null) {
                String desc = getImageDesc(position);
                mDescTv.setText(desc);
                mDescTv.setMovementMethod(ScrollingMovementMethod.getInstance());
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any exception raised while dispatching a touch is swallowed, and the event is reported
        // as not consumed.
        try {
            return super.dispatchTouchEvent(ev);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Each page view is a PhotoDraweeView, and each item must provide an image URL through getUrl.
     */
    protected static class ImageAdapter<T> extends AbPagerAdapter<Frescoable>{

        public ImageAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayout() {
            return R.layout.photo_drawee_view;
        }

        @Override
        public void onUpdateView(View convertView, int position) {
            final PhotoDraweeView iv = (PhotoDraweeView)convertView;
            String url = ((Frescoable) getItem(position)).getUrl();
            // Builds a Fresco request that rotates by image metadata, renders progressively and
            // may fetch from the network.
            ImageRequest imageRequest =ImageRequestBuilder.newBuilderWithSource(Uri.parse(url)).setAutoRotateEnabled(true)
                    .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                    .setProgressiveRenderingEnabled(true).build();
            PipelineDraweeControllerBuilder controller=Fresco.newDraweeControllerBuilder();
            controller.setImageRequest(imageRequest);
            // Passing the old controller lets Fresco reuse it when a page view is recycled.
            controller.setOldController(iv.getController());
            controller.setControllerListener(new BaseControllerListener<ImageInfo>(){
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo,
                                            Animatable anim) {
                    super.onFinalImageSet(id, imageInfo, anim);
                    if (imageInfo == null || iv == null) {
                        return;
                    }
                    // Gives the final image size to the photo view so that its zoom and bounds
                    // match the loaded image.
                    iv.update(imageInfo.getWidth(), imageInfo.getHeight());
                }

                @Override public void onFailure(String id, Throwable throwable) {
                    super.onFailure(id, throwable);
                }

                @Override
                public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                    super.onIntermediateImageSet(id, imageInfo);
                }

                @Override
                public void onIntermediateImageFailed(String id, Throwable throwable) {
                    super.onIntermediateImageFailed(id, throwable);
                }
            });

            iv.setController(controller.build());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    protected SystemBarTintManager mTintManager;

    /**
     * Subclasses may override this color. It is applied only on KitKat and above, where onCreate
     * calls initStatusBar.
     */
    protected int getStatusBarColor() {
        return getResources().getColor(R.color.black);
    }

    protected void initStatusBar() {
        mTintManager=new SystemBarTintManager(this);
        mTintManager.setStatusBarTintEnabled(true);
        mTintManager.setStatusBarTintColor(getStatusBarColor());
    }
}
