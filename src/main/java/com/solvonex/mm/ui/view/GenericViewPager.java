/*
 * A ViewPager that decides, for each gesture, whether its parent may take over the touch stream.
 * On ACTION_DOWN it records the start point and asks the parent not to intercept. Once a move goes
 * past the touch slop, judgeTouchEvent hands the gesture back to the parent if it is mostly
 * vertical. When the extra flag is on, it also hands it back for a horizontal drag past the first
 * or last page. isParentDisallowIntercept holds the last request sent to the parent. The
 * requestDisallowInterceptTouchEvent override uses it to keep the parent blocked when a child
 * releases interception.
 */
package com.solvonex.mm.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public class GenericViewPager extends ViewPager {

    /**
     * Set only on ACTION_DOWN, so each move is measured from where the finger went down, not from
     * the previous move.
     */
    private float mLastMotionX = -1;
    private float mLastMotionY = -1;
    private boolean mNeedExtraTouchEvent = true;
    private boolean isParentDisallowIntercept = false;

    /**
     * Distance in pixels a finger must move before the drag's direction counts.
     */
    private int mTouchSlop = -1;

    public GenericViewPager(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public GenericViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // super runs first so that paging works as usual; this class only adds requests to the
        // parent and returns super's result unchanged.
        boolean result = super.onInterceptTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            isParentDisallowIntercept = false;
            mLastMotionX = ev.getX();
            mLastMotionY = ev.getY();
            // Claims the gesture at once so that a scrolling parent cannot take it before its
            // direction is known.
            requestParentDisallowInterceptTouchEvent(true);
        }
        judgeTouchEvent(ev);
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = super.onTouchEvent(ev);
        judgeTouchEvent(ev);
        // If the pager did not consume the down event, the parent is released so it can handle the
        // gesture.
        if (!result && ev.getAction() == MotionEvent.ACTION_DOWN) {
            requestParentDisallowInterceptTouchEvent(false);
        }

        return result;
    }

    /**
     * 判断是否需要触发父视图的响应
     *
     * @param ev
     */
    private void judgeTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_MOVE) {

            float x = ev.getX();
            float y = ev.getY();
            float xFloat = x - mLastMotionX;
            float yFloat = y - mLastMotionY;
            float xDistence = Math.abs(xFloat);
            float yDistence = Math.abs(yFloat);

            // Example: with slop 8, dx 5 and dy 12, dy passes the slop and is larger than dx, so
            // the parent is released; equal distances fall through to the horizontal branch.
            if (xDistence > mTouchSlop || yDistence > mTouchSlop) {
                if (yDistence > xDistence) {
                    requestParentDisallowInterceptTouchEvent(false);

                    // 触发以下操作条件：
                    // 1.位于PagerView第一页并且手指向右滑动
                    // 2.位于PagerView最后一页并且手指向左滑动
                } else if (isNeedExtraTouchEvent()) {
                    int curItem = getCurrentItem();
                    int lastItem = 0;
                    if (this.getAdapter() == null) {
                        // With no adapter, lastItem is 0, so page 0 counts as both the first and
                        // the last page.
                        lastItem = 0;
                    } else {
                        lastItem = this.getAdapter().getCount() - 1;
                    }
                    // Swiping right on the first page or left on the last page cannot change
                    // pages, so the parent gets the swipe.
                    if (curItem == 0 && xFloat > 0) {
                        requestParentDisallowInterceptTouchEvent(false);
                    } else if (curItem == lastItem && xFloat < 0) {
                        requestParentDisallowInterceptTouchEvent(false);
                    }
                }
            }
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
        // super has already passed false up to the parent; if this pager still holds its claim,
        // true is sent again so that a child's release does not free the parent.
        if (!disallowIntercept && isParentDisallowIntercept) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    /**
     * 禁止或允许父视图拦截
     *
     * @param disallowIntercept 布尔
     */
    private void requestParentDisallowInterceptTouchEvent(boolean disallowIntercept) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
        // Recorded even when there is no parent, so the override above stays consistent.
        isParentDisallowIntercept = disallowIntercept;
    }

    /**
     * 返回是否需要执行额外操作
     *
     * @return
     */
    public boolean isNeedExtraTouchEvent() {
        return mNeedExtraTouchEvent;
    }

    /**
     * 设置是否需要执行额外操作,默认true
     *
     * @param mNeedExtraTouchEvent
     */
    public void setNeedExtraTouchEvent(boolean mNeedExtraTouchEvent) {
        // Setting false turns off the edge hand-off, so only vertical drags release the parent.
        this.mNeedExtraTouchEvent = mNeedExtraTouchEvent;
    }

}
