/*
 * Shows a home screen whose content area is a ViewFlipper with two pages, with a custom centre
 * view and a right-hand icon in the title bar. Each tap on the right icon flips to the other page
 * with a two-stage 3D rotation about the flipper's centre. mPageIndex records which page is
 * showing and decides the direction of the next flip. As a HomeController listener, it ignores
 * successful loads and shows a toast when a load fails. Tapping an article entry in a list opens
 * its url in H5Activity.
 */
package com.solvonex.mm.ui;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.ab.util.AbToastUtil;
import com.solvonex.mm.R;
import com.solvonex.mm.common.gson.NetworkError;
import com.solvonex.mm.controller.HomeController;
import com.solvonex.mm.model.house.HomePageResponse;
import com.solvonex.mm.model.house.HouseResponse;
import com.solvonex.mm.ui.view.ExpandTabView;
import com.solvonex.mm.ui.view.H5Activity;
import com.solvonex.mm.util.Rotate3dAnimation;

import java.util.ArrayList;

public class MainFragment extends SearchFragment implements HomeController.HouseDataListener {
    public static String DESC = "desc";
    public static String REGION = "region";// 区域
    public static String PRICE = "price";// 价格
    public static String AREA = "area";// 面积
    public static String PERSONAL = "personal";// 个性
    public static String KEYWORD = "keyword";// 关键字

    private static String EXTRA_DATA = "extra.data";

    /**
     * 1 while the flipper shows its first page and 0 after flipping forward; onClick reads it to
     * choose the flip direction, then toggles it.
     */
    private int mPageIndex = 1;// 默认显示视图页面

    public ExpandTabView expandTabView;

    private HomeController mHouseMainController;

    private ArrayList<View> mViewArray = new ArrayList<View>();
    private ViewFlipper mFlipper;
    /**
     * Length in milliseconds of each half of a flip. The incoming half starts only after the
     * outgoing half ends, so a whole flip takes twice this, 400 ms.
     */
    private int mAnimatonDuration = 200;
    private int depthz = 50;
    private int mTitleBarHeight;
    /**
     * Rotation centre, recomputed from the flipper's current size on every tap before the
     * animations are built, so a resized flipper still turns about its middle.
     */
    private float halfScreenHeight;
    private float halfScreenWidth;
    private RotateAnimation mRotateAnim = null;

    private ImageView mRightIv;

    private View mCheckLayout;
    private View mSearchView;

    public MainFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void initIntent(Bundle bundle) {
        super.initIntent(bundle);
    }

    @Override
    protected void initHeaderView() {
        super.initHeaderView();
        // The centre view is inflated without a parent and handed to the title bar to place. The
        // right icon is registered through setOnClickListener so that its taps reach onClick.
        mCheckLayout = View.inflate(getActivity(), R.layout.home_title_layout,
                null);
        mAbTitleBar.addCenterView(mCheckLayout);
        mRightIv = (ImageView) mAbTitleBar
                .addRightView(R.layout.layout_title_icon);
        mRightIv.setImageResource(R.drawable.title_post);
        mAbTitleBar
                .setTitleBarGravity(Gravity.CENTER, Gravity.CENTER);
        setOnClickListener(mRightIv);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_house_main;
    }

    @Override
    protected void initContentView(View view) {
        super.initContentView(view);
        expandTabView = (ExpandTabView) view.findViewById(R.id.expandtab_view);
        mFlipper = (ViewFlipper) view.findViewById(R.id.viewFlipper);
        mTitleBarHeight = mAbTitleBar.getMeasuredHeight();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mRightIv) {
            halfScreenWidth = mFlipper.getWidth() / 2f;
            halfScreenHeight = mFlipper.getHeight() / 2f;
            // Example: the first tap sees 1, flips forward and stores 0; the second tap sees 0,
            // flips back and stores 1.
            if (mPageIndex == 1) {
                showNextPage();
                mPageIndex = 0;
            } else {
                showPreviousPage();
                mPageIndex = 1;
            }
        }

        // Shown on every tap of the right icon, after the flip has started.
        if (v != mSearchView && v == mRightIv) {
            AbToastUtil.showToast(getActivity(), "你妹，点我干嘛。。。。。");
        }

    }

    @Override
    public void onLoadSuccess(HomePageResponse out, boolean fromCache) {
    }

    @Override
    public void onLoadFail(NetworkError error) {
        // Skips callbacks that arrive when the fragment is not attached, since getActivity and
        // getString need a host. getUserToast is given the generic unknown-error text to use as a
        // fallback.
        if (isAdded()) {
            AbToastUtil.showToast(getActivity(),
                    error.getUserToast(getActivity(),
                            getString(R.string.error_type_unknown)));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        super.onItemClick(parent, view, position, id);
        // The adapter item decides what happens: an article entry opens its url in the in-app web
        // page, with its title.
        Object obj = parent.getAdapter().getItem(position);
        if (obj instanceof HomePageResponse.ArticleTopEntity) {
            H5Activity.forward(getActivity(),
                    ((HomePageResponse.ArticleTopEntity) obj).url,
                    ((HomePageResponse.ArticleTopEntity) obj).title);
        } else if (obj instanceof HouseResponse) {

        }

    }

    private void showNextPage() {
        // Closes any open tab menu and hides the tab bar before the page turns away.
        expandTabView.onPressBack();
        expandTabView.hide();

        // The incoming page turns from 90 to 0 degrees about the flipper's centre. It is delayed
        // by one duration, so it starts once the outgoing page is edge-on, and fillAfter keeps its
        // final state.
        Rotate3dAnimation rotateAnimation = new Rotate3dAnimation(90, 0,
                halfScreenWidth, halfScreenHeight, depthz, false);
        rotateAnimation.setDuration(mAnimatonDuration);
        rotateAnimation.setStartOffset(mAnimatonDuration);
        rotateAnimation.setFillAfter(true);
        mFlipper.setInAnimation(rotateAnimation);

        // The outgoing page turns from 0 to -90 degrees straight away, so both halves rotate in
        // the same direction.
        rotateAnimation = new Rotate3dAnimation(0, -90, halfScreenWidth,
                halfScreenHeight, depthz, false);
        rotateAnimation.setDuration(mAnimatonDuration);
        rotateAnimation.setFillAfter(true);
        mFlipper.setOutAnimation(rotateAnimation);

        mFlipper.showNext();
    }

    private void showPreviousPage() {
        // Mirrors showNextPage with the angle signs reversed, so the flip runs backwards. Here the
        // tab menu is only closed; the tab bar is not hidden.
        expandTabView.onPressBack();

        Rotate3dAnimation rotateAnimation = new Rotate3dAnimation(-90, 0,
                halfScreenWidth, halfScreenHeight, depthz, false);
        rotateAnimation.setDuration(mAnimatonDuration);
        rotateAnimation.setStartOffset(mAnimatonDuration);
        mFlipper.setInAnimation(rotateAnimation);

        rotateAnimation = new Rotate3dAnimation(0, 90, halfScreenWidth,
                halfScreenHeight, depthz, false);
        rotateAnimation.setDuration(mAnimatonDuration);
        mFlipper.setOutAnimation(rotateAnimation);

        mFlipper.showPrevious();
    }
}
