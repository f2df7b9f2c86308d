package com.solvonex.mm.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ab.util.AbViewUtil;
import com.solvonex.mm.R;

/**
 * Banner pager (house_auto_play_layout). Once an interval is set it turns to the next page every
 * interval, back to the first after the last, while it is attached to a window. Its children
 * rl_point (the page dots, shown by setPoint(true)) and tv_page_indicator (hidden until a caller
 * shows it) may be looked up by the caller.
 */
public class AutoPlayView extends FrameLayout {

    private final ViewPager mPager;
    private final View mPointLayout;
    private final LinearLayout mPoints;
    private PagerAdapter mAdapter;
    private long mInterval;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            updatePoints();
        }
    };

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            int count = getCount();
            if (count > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % count);
            }
            postDelayed(this, mInterval);
        }
    };

    public AutoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.house_auto_play_layout, this, true);
        mPager = (ViewPager) findViewById(R.id.myviewpager);
        mPointLayout = findViewById(R.id.rl_point);
        mPoints = (LinearLayout) findViewById(R.id.ll_points);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePoints();
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        adapter.registerDataSetObserver(mObserver);
        mPager.setAdapter(adapter);
        updatePoints();
    }

    /**
     * The time between two pages, in ms; the turning starts now.
     */
    public void setInterval(long interval) {
        mInterval = interval;
        start();
    }

    /**
     * Starts the turning over: the next page comes one interval from now.
     */
    public void start() {
        removeCallbacks(mNext);
        if (mInterval > 0 && isAttachedToWindow()) {
            postDelayed(mNext, mInterval);
        }
    }

    /** Shows or hides the page dots. */
    public void setPoint(boolean show) {
        mPointLayout.setVisibility(show ? VISIBLE : GONE);
    }

    public void setOnPageChangedListener(ViewPager.OnPageChangeListener listener) {
        mPager.addOnPageChangeListener(listener);
    }

    public int getCurrent() {
        return mPager.getCurrentItem();
    }

    public int getCount() {
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    /** One dot per page; the current page's dot is white, the others black. */
    private void updatePoints() {
        int count = getCount();
        int size = (int) AbViewUtil.dip2px(getContext(), 8);
        while (mPoints.getChildCount() > count) {
            mPoints.removeViewAt(mPoints.getChildCount() - 1);
        }
        while (mPoints.getChildCount() < count) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 2;
            mPoints.addView(new View(getContext()), lp);
        }
        for (int i = 0; i < count; i++) {
            mPoints.getChildAt(i).setBackgroundResource(i == mPager.getCurrentItem()
                    ? R.drawable.point_white_bg : R.drawable.point_black_bg);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }
}
