/*
 * Shows a four-page swipeable intro that leads to the home screen. onCreate builds one image view
 * per page, using separate image sets for agents and users, and adds one dot per page to the
 * indicator row. The page-change listener slides a separate white dot across those dots and shows
 * the enter button only on the fourth page. Pressing the button sets first_login_state to false,
 * opens HomeActivity and finishes this screen.
 */
package com.solvonex.mm.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ab.util.AbSharedUtil;
import com.ab.util.AbViewUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solvonex.mm.AppConfig;
import com.solvonex.mm.R;
import com.solvonex.mm.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends Activity implements View.OnClickListener {

    /**
     * All four image arrays have four entries and are indexed by the same page position, so a
     * getCount based on index fits every set.
     */
    private static final int[] index = new int[]{R.drawable.guide_user_1, R.drawable.guide_user_2,
            R.drawable.guide_user_3, R.drawable.guide_user_4};
    private static final int[] indexAgent = new int[]{R.drawable.guide_agent_1, R.drawable.guide_agent_2,
            R.drawable.guide_agent_3, R.drawable.guide_agent_4};
    private static final String[] index_net = new String[]{"http://www.cdn.example/images/guide/1.png",
            "http://www.cdn.example/images/guide/2.png", "http://www.cdn.example/images/guide/3.png",
            "http://www.cdn.example/images/guide/4.png",};
    private static final String[] indexAgent_net = new String[]{"http://www.cdn.example/images/agent/1-1.png",
            "http://www.cdn.example/images/agent/2-2.png", "http://www.cdn.example/images/agent/3-3.png",
            "http://www.cdn.example/images/agent/4-4.png",};

    private ViewPager mPicViewPager;
    private Button mEnterBtn;
    private LinearLayout mPointsLayout;
    private View point_white;
    /**
     * Filled in onCreate right after the adapter is set, then indexed by page position in
     * instantiateItem.
     */
    private List<SimpleDraweeView> views = new ArrayList<SimpleDraweeView>();
    /**
     * Pixel spacing between neighbouring indicator dots, measured during scrolling.
     */
    private int width_px = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_guide);
        mPicViewPager = (ViewPager) findViewById(R.id.vp_welcome);
        mEnterBtn = (Button) findViewById(R.id.btn_enter);
        mPointsLayout = (LinearLayout) findViewById(R.id.ll_points);
        point_white =findViewById(R.id.point_white);
        mPicViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return index.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(final ViewGroup container, final int position) {
                // Pages reuse the prebuilt views instead of creating new ones. destroyItem
                // detaches each view, so the same view can be added again later.
                ImageView adv = views.get(position);
                adv.setScaleType(ImageView.ScaleType.FIT_XY);
                container.addView(adv);
                return adv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

        });

        for (int i = 0; i < index.length; i++) {
            SimpleDraweeView advPoint = new SimpleDraweeView(getApplicationContext());
            // Agents get the agent images and everyone else gets the user images. Each image comes
            // from the network address when Utils.isConnected is true, otherwise from resources.
            if (AppConfig.isAgent()) {
                if (Utils.isConnected(getApplicationContext())) {
                    advPoint.setImageURL(indexAgent_net[i]);
                } else {
                    advPoint.setImageResId(indexAgent[i]);
                }
            } else {
                if (Utils.isConnected(getApplicationContext())) {
                    advPoint.setImageURL(index_net[i]);
                } else {
                    advPoint.setImageResId(index[i]);
                }
            }
            views.add(advPoint);
            View view=new View(this);
            view.setBackgroundResource(R.drawable.point_black_bg);
            // Each dot is 10dp square with a 20dp right margin, so the left edges of neighbouring
            // dots are 30dp apart.
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams((int)AbViewUtil.dip2px(this, 10), (int)AbViewUtil.dip2px(this, 10));
            params.rightMargin=(int)AbViewUtil.dip2px(this,20);
            mPointsLayout.addView(view,params);
        }
        mPicViewPager.setOnPageChangeListener(new MyPageChangeListener());
        mEnterBtn.setOnClickListener(this);

    }

    private void goToMain() {
        // The flag is written before leaving, and finish removes the guide from the back stack.
        AbSharedUtil.putBoolean(this, "first_login_state", false);
        HomeActivity.forward(this);
        finish();
    }

    @Override
    public void onClick(View v) {
        goToMain();
    }

    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Measured lazily because child positions are known only after layout. While the value
            // still reads 0, it is measured again on the next callback.
            if(width_px==0) {
                width_px = mPointsLayout.getChildAt(1).getLeft() - mPointsLayout.getChildAt(0).getLeft();
            }
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((int) AbViewUtil.dip2px(GuideActivity.this, 10), (int) AbViewUtil.dip2px(GuideActivity.this, 10));
            // Moves the white dot in step with the swipe. With 30dp spacing, page 1 halfway to
            // page 2 (offset 0.5) gives a margin of 30 + 15 = 45dp, converted to pixels.
            params.leftMargin = (int) (width_px * position + width_px * positionOffset);
            point_white.setLayoutParams(params);
        }

        @Override
        public void onPageSelected(int position) {
            // Position 3 is the last of the four pages.
            if (position == 3) {
                mEnterBtn.setVisibility(View.VISIBLE);
            } else {
                mEnterBtn.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


    public static void forward(final Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GuideActivity.class);
        context.startActivity(intent);
    }

}
