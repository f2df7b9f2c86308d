/*
 * A button that passes clicks to an outside listener and then may start a countdown. The countdown
 * stores an absolute end time, and a runnable redraws the remaining seconds once a second until
 * that time passes, then re-enables the button. The screen must call onDestroy to stop the ticks
 * and save the end time, and onCreate to pick it up again, keyed by the view id.
 */
package com.solvonex.mm.util;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.solvonex.mm.AppApplication;

import java.util.HashMap;

/**
 * The "get code" button: after a click whose listener set isdo, it counts down (disabled) for
 * the set length, then shows textBefore again. The end time outlives the screen in
 * AppApplication.map (onDestroy keeps it, onCreate resumes it).
 */
public class TimeButton extends Button implements View.OnClickListener {

    public boolean isdo;
    private long mLength = 60 * 1000;
    private String mTextBefore = "";
    private String mTextAfter = "";
    private OnClickListener mListener;
    private long mEnd;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long left = mEnd - System.currentTimeMillis();
            if (left <= 0) {
                mEnd = 0;
                setEnabled(true);
                setText(mTextBefore);
            } else {
                // Seconds are rounded up: 59,001 ms left shows 60, and 1 ms left shows 1.
                setText((left + 999) / 1000 + mTextAfter);
                postDelayed(this, 1000);
            }
        }
    };

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The button is its own click handler through super, so an outside listener can't replace
        // it.
        super.setOnClickListener(this);
    }

    public TimeButton setTextAfter(String textAfter) {
        mTextAfter = textAfter;
        return this;
    }

    public TimeButton setTextBefore(String textBefore) {
        mTextBefore = textBefore;
        return this;
    }

    public TimeButton setLenght(long length) {
        mLength = length;
        return this;
    }

    /**
     * The listener runs first; the countdown starts when it left isdo true.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            mListener.onClick(v);
        }
        // mEnd is 0 only when no countdown runs, so a click during one doesn't restart it.
        if (isdo && mEnd == 0) {
            start(System.currentTimeMillis() + mLength);
        }
    }

    private void start(long end) {
        mEnd = end;
        setEnabled(false);
        mTick.run();
    }

    public void onCreate(Bundle savedInstanceState) {
        // remove makes the saved time usable once; a time already past is dropped.
        Long end = AppApplication.map == null ? null : AppApplication.map.remove(String.valueOf(getId()));
        if (end != null && end > System.currentTimeMillis()) {
            start(end);
        }
    }

    public void onDestroy() {
        removeCallbacks(mTick);
        if (mEnd > 0) {
            if (AppApplication.map == null) {
                AppApplication.map = new HashMap<>();
            }
            // Keyed by view id, so buttons with the same id share one entry.
            AppApplication.map.put(String.valueOf(getId()), mEnd);
        }
    }
}
