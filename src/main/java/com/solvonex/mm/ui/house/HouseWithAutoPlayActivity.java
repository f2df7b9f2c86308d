/*
 * Base for house screens that show a full-width image carousel above their content.
 * initContentView finds the AutoPlayView, unless a subclass has already set it, along with its
 * page indicator. initData then sizes the carousel to a 640:360 ratio, attaches the image adapter,
 * sets a 3-second interval and starts it. Subclasses supply images through setAutoPlayDataList,
 * and each page change refreshes the indicator.
 */
package com.solvonex.mm.ui.house;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.adapter.AbPagerAdapter;
import com.ab.util.AbAppUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solvonex.mm.R;
import com.solvonex.mm.model.house.HouseDetailResponse;
import com.solvonex.mm.ui.BaseActivity;
import com.solvonex.mm.ui.view.AutoPlayView;

import java.util.List;

public abstract class HouseWithAutoPlayActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    protected AutoPlayView mAutoPlay;
    private TextView mAutoPlayIndicator;
    private AutoPlayAdapter mAutoPlayAdapter;
    /**
     * Carousel height in pixels, computed in initData and kept for subclasses.
     */
    protected int mAutoPlayHeight;

    @Override
    protected void initData() {
        super.initData();
        int width = AbAppUtil.getDisplayMetrics(this).widthPixels;
        // Height keeps a 640:360 ratio to the screen width: a 1080 px wide screen gives 1080 * 360
        // / 640 = 607 after integer division.
        int height = width * 360 / 640;
        mAutoPlayHeight = height;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        mAutoPlay.setLayoutParams(lp);

        mAutoPlayAdapter = new AutoPlayAdapter(this);
        mAutoPlay.setAdapter(mAutoPlayAdapter);
        mAutoPlay.setInterval(3000L);
        mAutoPlay.setOnPageChangedListener(this);
        mAutoPlay.start();
    }

    @Override
    protected void initContentView() {
        super.initContentView();
        // A subclass can assign mAutoPlay before calling super to skip the lookup. initData uses
        // mAutoPlay without a null check, so it must be set by then.
        if (mAutoPlay == null) {
            mAutoPlay = (AutoPlayView) findViewById(R.id.layout_auto_play);
        }
        if (mAutoPlay != null) {
            mAutoPlayIndicator = (TextView) mAutoPlay.findViewById(R.id.tv_page_indicator);
        }
    }

    public abstract String getHouseId();

    protected void setAutoPlayDataList(List<HouseDetailResponse.Img> data) {
        mAutoPlayAdapter.setDataList(data);
        // Refreshes the indicator for the new count before notifying the adapter and restarting
        // playback.
        onPageSelected(mAutoPlay.getCurrent());
        mAutoPlayAdapter.notifyDataSetChanged();
        mAutoPlay.start();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The indicator text is formatted from the page count only, not the position, and the
        // indicator is hidden when there are no pages.
        String s = getString(R.string.global_page_total, mAutoPlay.getCount());
        mAutoPlayIndicator.setText(s);
        mAutoPlayIndicator.setVisibility(mAutoPlay.getCount() <= 0 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public class AutoPlayAdapter extends AbPagerAdapter<HouseDetailResponse.Img> {
        public AutoPlayAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayout() {
            return R.layout.house_detail_list_item_auto_play;
        }

        @Override
        public void onUpdateView(View v, int position) {
            SimpleDraweeView iv = (SimpleDraweeView) v.findViewById(R.id.iv_image);
            HouseDetailResponse.Img img = (HouseDetailResponse.Img) getItem(position);
            iv.setImageURL(img.path);
            iv.setOnClickListener( new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                }
            });

        }

    }
}
