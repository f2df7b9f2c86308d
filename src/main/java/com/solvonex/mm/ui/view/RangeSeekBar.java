/*
 * The selection is held as two fractions of the range. toNormalized turns a touch's pixel x into a
 * fraction, toX turns fractions back into pixels for drawing, and valueOf turns them into the
 * values the listener gets. The setters and the drag code clamp so that 0 ≤ min ≤ max ≤ 1 holds.
 */
package com.solvonex.mm.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ab.util.AbViewUtil;
import com.solvonex.mm.R;

/**
 * A bar with two thumbs that choose a range between an absolute minimum and maximum (0 to 100
 * until setRangeValues). Dragging moves the nearer thumb, which cannot pass the other one; the
 * listener hears the selected values after every move. The values are whole numbers (Integer): the
 * app's bars are all RangeSeekBar<Integer>.
 */
public class RangeSeekBar<T extends Number> extends View {

    private T mAbsoluteMin;
    private T mAbsoluteMax;
    /** The selected values as fractions of the range, 0 to 1. */
    private double mNormalizedMin = 0d;
    private double mNormalizedMax = 1d;
    /**
     * Which thumb the current gesture moves; it is fixed at ACTION_DOWN.
     */
    private boolean mDraggingMin;
    private final float mThumbRadius;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRangeSeekBarChangeListener<T> mListener;

    @SuppressWarnings("unchecked")
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThumbRadius = AbViewUtil.dip2px(context, 10);
        // These are unchecked casts: the default bounds are Integers whatever T is declared as.
        setRangeValues((T) Integer.valueOf(0), (T) Integer.valueOf(100));
    }

    public interface OnRangeSeekBarChangeListener<T> {
        void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, T minValue, T maxValue);
    }

    public void setOnRangeSeekBarChangeListener(OnRangeSeekBarChangeListener<T> listener) {
        mListener = listener;
    }

    /** Sets the bounds; the whole range becomes selected. */
    public void setRangeValues(T min, T max) {
        mAbsoluteMin = min;
        mAbsoluteMax = max;
        mNormalizedMin = 0d;
        mNormalizedMax = 1d;
        invalidate();
    }

    public T getAbsoluteMinValue() {
        return mAbsoluteMin;
    }

    public T getAbsoluteMaxValue() {
        return mAbsoluteMax;
    }

    public void setSelectedMinValue(T value) {
        // The value is clamped to the current max, so raising both ends needs setSelectedMaxValue
        // first: with max at 0.3, setting min to 0.5 leaves it at 0.3. Neither setter notifies the
        // listener.
        mNormalizedMin = Math.min(normalize(value), mNormalizedMax);
        invalidate();
    }

    public void setSelectedMaxValue(T value) {
        mNormalizedMax = Math.max(normalize(value), mNormalizedMin);
        invalidate();
    }

    private double normalize(T value) {
        double min = mAbsoluteMin.doubleValue();
        double range = mAbsoluteMax.doubleValue() - min;
        // Example: with bounds 0 and 200, a value of 50 gives 0.25 and 250 clamps to 1; equal
        // bounds give 0.
        return range == 0 ? 0d : Math.max(0d, Math.min(1d, (value.doubleValue() - min) / range));
    }

    @SuppressWarnings("unchecked")
    private T valueOf(double normalized) {
        double v = mAbsoluteMin.doubleValue() + normalized * (mAbsoluteMax.doubleValue() - mAbsoluteMin.doubleValue());
        // This rounds to the nearest whole number and always yields an Integer: bounds 10 and 20
        // at 0.33 give 13.3, hence 13.
        return (T) Integer.valueOf((int) Math.round(v));
    }

    private float toX(double normalized) {
        // Thumb centres stay one radius inside each edge so the circles are not cut off; with
        // width 220 and radius 10, 0.5 maps to 110.
        return (float) (mThumbRadius + normalized * (getWidth() - 2 * mThumbRadius));
    }

    private double toNormalized(float x) {
        double width = getWidth() - 2 * mThumbRadius;
        // Before layout, with no width, every touch reads as 0.
        return width <= 0 ? 0d : Math.max(0d, Math.min(1d, (x - mThumbRadius) / width));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits one thumb diameter plus the vertical padding.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (mThumbRadius * 2) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        double x = toNormalized(event.getX());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                double dMin = Math.abs(x - mNormalizedMin), dMax = Math.abs(x - mNormalizedMax);
                // On a tie, usually both thumbs on one spot, the min thumb is picked when it sits
                // above the middle so it can move left, and the max thumb otherwise so it can move
                // right. Both at 1 gives min; both at 0 gives max.
                mDraggingMin = dMin < dMax || (dMin == dMax && mNormalizedMin > 0.5d);
                // Keeps a scrolling parent from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // the down point moves the thumb too
            case MotionEvent.ACTION_MOVE:
                if (mDraggingMin) {
                    mNormalizedMin = Math.min(x, mNormalizedMax);
                } else {
                    mNormalizedMax = Math.max(x, mNormalizedMin);
                }
                invalidate();
                if (mListener != null) {
                    mListener.onRangeSeekBarValuesChanged(this, valueOf(mNormalizedMin), valueOf(mNormalizedMax));
                }
                return true;
            default:
                // Up and cancel are consumed too; the thumb choice stays until the next down.
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        mPaint.setStrokeWidth(AbViewUtil.dip2px(getContext(), 2));
        mPaint.setColor(0xffcccccc);
        // A grey track spans the whole range; the selected part and both thumbs are then drawn
        // over it in the title bar colour.
        canvas.drawLine(mThumbRadius, y, getWidth() - mThumbRadius, y, mPaint);
        mPaint.setColor(getResources().getColor(R.color.bg_title_bar));
        canvas.drawLine(toX(mNormalizedMin), y, toX(mNormalizedMax), y, mPaint);
        canvas.drawCircle(toX(mNormalizedMin), y, mThumbRadius, mPaint);
        canvas.drawCircle(toX(mNormalizedMax), y, mThumbRadius, mPaint);
    }
}
