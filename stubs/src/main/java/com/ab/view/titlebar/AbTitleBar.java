// Stand-in for the AbTitleBar of the app's AndBase fork: a title bar built in code (also usable
// as an XML element): a back/left TextView, the title (or a custom centre view) and a right area.
package com.ab.view.titlebar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AbTitleBar extends LinearLayout {

    private final TextView mLeftView;
    private final LinearLayout mTitleLayout;
    private final TextView mTitleText;
    private final LinearLayout mRightLayout;

    public AbTitleBar(Context context) {
        this(context, null);
    }

    public AbTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(8);
        setMinimumHeight(dp(48));

        mLeftView = new TextView(context);
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        mLeftView.setPadding(padding, 0, padding, 0);
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        mTitleLayout = new LinearLayout(context);
        mTitleLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        mTitleText = new TextView(context);
        mTitleText.setSingleLine(true);
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleLayout.addView(mTitleText);
        addView(mTitleLayout, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));

        mRightLayout = new LinearLayout(context);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        mRightLayout.setPadding(0, 0, padding, 0);
        addView(mRightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** The back button at the left. */
    public TextView getLeftView() {
        return mLeftView;
    }

    /** The same back button as getLeftView(). */
    public TextView getLogoView() {
        return mLeftView;
    }

    public TextView getTitleTextButton() {
        return mTitleText;
    }

    public void setTitleText(String text) {
        mTitleText.setText(text);
    }

    public void setTitleText(int resId) {
        mTitleText.setText(resId);
    }

    public void setTitleTextForegroundColor(int color) {
        mTitleText.setTextColor(color);
    }

    /** Size in pixels. */
    public void setTitleTextSize(float px) {
        mTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    /** Gravity of the title (or centre view) in its area, and of the right views in theirs. */
    public void setTitleBarGravity(int titleGravity, int rightGravity) {
        mTitleLayout.setGravity(titleGravity);
        mRightLayout.setGravity(rightGravity);
    }

    /** Left compound drawable of the back button. */
    public void setLeftViewDrawable(int drawableRes) {
        mLeftView.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    public void setTitleBarBackground(int color) {
        setBackgroundColor(color);
    }

    /** Inflates the layout into the right area and returns its root. */
    public View addRightView(int layoutRes) {
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, mRightLayout, false);
        mRightLayout.addView(view);
        return view;
    }

    public void addRightView(View view) {
        mRightLayout.addView(view);
    }

    /** Puts the view in place of the title. */
    public void addCenterView(View view) {
        mTitleLayout.removeAllViews();
        mTitleLayout.addView(view);
    }
}
