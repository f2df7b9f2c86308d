package com.solvonex.mm.locate.adapter.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.solvonex.mm.R;
import com.solvonex.mm.locate.adapter.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of the adapter's items. It shows visibleItems items (default 5) with the
 * current item in the middle, between two lines. A drag or fling turns it; when it stops it
 * settles on the item nearest the middle, which becomes the current item. Scrolling listeners
 * hear when a turn by touch starts and when it has settled. A cyclic wheel runs from the last
 * item on to the first; otherwise it stops at both ends, with blank items beyond them.
 */
public class WheelView extends View {

    private static final int SETTLE_DURATION = 200;

    private WheelViewAdapter mViewAdapter;
    private int mCurrentItem;
    private int mVisibleItems = 5;
    private boolean mCyclic;
    private int mItemHeight;
    /** How far the items are drawn below their place with the current item in the middle. */
    private int mScrollingOffset;
    private boolean mScrolling;
    private boolean mSettling;
    private int mLastScrollY;

    private final LinearLayout mItemsLayout;
    private final GestureDetector mGestureDetector;
    private final Scroller mScroller;
    private final Paint mLinePaint = new Paint();
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<OnWheelScrollListener>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemsLayout = new LinearLayout(context);
        mItemsLayout.setOrientation(LinearLayout.VERTICAL);
        mScroller = new Scroller(context);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mScroller.forceFinished(true);
                removeCallbacks(mAnimation);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                mSettling = false;
                mLastScrollY = 0;
                mScroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7fffffff, 0x7fffffff);
                postOnAnimation(mAnimation);
                return true;
            }
        });
        mLinePaint.setColor(getResources().getColor(R.color.bg_title_bar));
        mLinePaint.setStrokeWidth(2);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    public WheelViewAdapter getViewAdapter() {
        return mViewAdapter;
    }

    /** Shows the adapter's items from the first one. */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        mViewAdapter = viewAdapter;
        mCurrentItem = 0;
        mScrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    /**
     * Puts item index in the middle at once: a cyclic wheel takes any index modulo the item
     * count, another one ignores an index out of range.
     */
    public void setCurrentItem(int index) {
        int count = mViewAdapter == null ? 0 : mViewAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        if (mCyclic) {
            index = (index % count + count) % count;
        } else if (index < 0 || index >= count) {
            return;
        }
        mCurrentItem = index;
        mScrollingOffset = 0;
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        mCyclic = isCyclic;
        invalidate();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
        invalidate();
    }

    private void startScrolling() {
        if (!mScrolling) {
            mScrolling = true;
            for (OnWheelScrollListener listener : mScrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        mSettling = false;
        if (mScrolling) {
            mScrolling = false;
            for (OnWheelScrollListener listener : mScrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
        invalidate();
    }

    /**
     * Moves the items by delta pixels (down when positive); every whole item height moves the
     * current item by one.
     */
    private void doScroll(int delta) {
        int count = mViewAdapter == null ? 0 : mViewAdapter.getItemsCount();
        if (count == 0 || mItemHeight == 0) {
            return;
        }
        mScrollingOffset += delta;
        int moved = mScrollingOffset / mItemHeight;
        int item = mCurrentItem - moved;
        if (mCyclic) {
            item = (item % count + count) % count;
        } else {
            item = Math.max(0, Math.min(count - 1, item));
            moved = mCurrentItem - item;
        }
        mScrollingOffset -= moved * mItemHeight;
        if (!mCyclic && (item == 0 && mScrollingOffset > 0 || item == count - 1 && mScrollingOffset < 0)) {
            mScrollingOffset = 0;
        }
        mCurrentItem = item;
        invalidate();
    }

    /** Turns the wheel so the item nearest the middle sits in it. */
    private void settle() {
        if (mScrollingOffset == 0 || mItemHeight == 0) {
            finishScrolling();
            return;
        }
        int delta = -mScrollingOffset;
        if (Math.abs(mScrollingOffset) > mItemHeight / 2) {
            delta += mScrollingOffset > 0 ? mItemHeight : -mItemHeight;
        }
        mSettling = true;
        mLastScrollY = 0;
        mScroller.startScroll(0, 0, 0, delta, SETTLE_DURATION);
        postOnAnimation(mAnimation);
    }

    private final Runnable mAnimation = new Runnable() {
        @Override
        public void run() {
            if (mScroller.computeScrollOffset()) {
                int y = mScroller.getCurrY();
                doScroll(y - mLastScrollY);
                mLastScrollY = y;
                postOnAnimation(this);
            } else if (mSettling) {
                finishScrolling();
            } else {
                settle();
            }
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mViewAdapter == null) {
            return false;
        }
        mGestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mScroller.isFinished()) {
            settle();
        }
        return true;
    }

    /**
     * Fills the items layout with the current item and the items around it: half the visible
     * count on each side plus one, for the part that shows while the wheel turns.
     */
    private void buildItems(int widthMeasureSpec) {
        mItemsLayout.removeAllViews();
        if (mViewAdapter == null) {
            return;
        }
        int count = mViewAdapter.getItemsCount();
        int first = mCurrentItem - mVisibleItems / 2 - 1;
        for (int i = first; i <= mCurrentItem + mVisibleItems / 2 + 1; i++) {
            View item = null;
            if (mCyclic && count > 0) {
                item = mViewAdapter.getItem((i % count + count) % count, null, mItemsLayout);
            } else if (i >= 0 && i < count) {
                item = mViewAdapter.getItem(i, null, mItemsLayout);
            }
            mItemsLayout.addView(item != null ? item : mViewAdapter.getEmptyItem(null, mItemsLayout));
        }
        mItemsLayout.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mItemsLayout.layout(0, 0, mItemsLayout.getMeasuredWidth(), mItemsLayout.getMeasuredHeight());
        mItemHeight = mItemsLayout.getChildAt(0).getMeasuredHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        buildItems(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? widthMeasureSpec
                : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST));
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(widthMeasureSpec) : mItemsLayout.getMeasuredWidth();
        setMeasuredDimension(width, resolveSize(mItemHeight * mVisibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        buildItems(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY));
        if (mItemHeight == 0) {
            return;
        }
        int middleTop = (getHeight() - mItemHeight) / 2;
        canvas.save();
        canvas.translate(0, middleTop + mScrollingOffset - (mVisibleItems / 2 + 1) * mItemHeight);
        mItemsLayout.draw(canvas);
        canvas.restore();
        canvas.drawLine(0, middleTop, getWidth(), middleTop, mLinePaint);
        canvas.drawLine(0, middleTop + mItemHeight, getWidth(), middleTop + mItemHeight, mLinePaint);
    }
}
