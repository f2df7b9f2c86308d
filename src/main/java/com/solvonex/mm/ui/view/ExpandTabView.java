package com.solvonex.mm.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ToggleButton;

import com.ab.util.AbViewUtil;
import com.solvonex.mm.R;

import java.util.ArrayList;

/**
 * A row of filter tabs. Tab i is the ToggleButton at child index 2 * i (a divider line sits
 * between two tabs); checking it opens a popup below the row showing popup view i, unchecking it
 * or choosing another tab closes it. Popup views that implement ViewBaseAction hear show() when
 * they open and hide() when they close.
 */
public class ExpandTabView extends LinearLayout implements View.OnClickListener, PopupWindow.OnDismissListener {

    private final ArrayList<ToggleButton> mButtons = new ArrayList<ToggleButton>();
    private final ArrayList<View> mPopViews = new ArrayList<View>();
    private final FrameLayout mPopContent;
    private final PopupWindow mPopup;
    private int mSelectPosition = -1;
    private OnButtonClickListener mOnButtonClickListener;

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mPopContent = new FrameLayout(context);
        mPopup = new PopupWindow(mPopContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with a background: Back and touches outside close the popup.
        mPopup.setFocusable(true);
        mPopup.setOutsideTouchable(true);
        mPopup.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        mPopup.setOnDismissListener(this);
    }

    public interface OnButtonClickListener {
        /** A tab was checked; its popup opens right after this call. */
        void onClick(int selectPosition);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mOnButtonClickListener = listener;
    }

    /**
     * Builds one tab per text, with the popup view of the same index.
     */
    public void setValue(ArrayList<String> texts, ArrayList<View> popViews) {
        hide();
        removeAllViews();
        mButtons.clear();
        mPopViews.clear();
        mPopViews.addAll(popViews);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < texts.size(); i++) {
            if (i > 0) {
                View divider = new View(getContext());
                divider.setBackgroundColor(0xffd8d8d8);
                LayoutParams lp = new LayoutParams(1, LayoutParams.MATCH_PARENT);
                lp.topMargin = lp.bottomMargin = (int) AbViewUtil.dip2px(getContext(), 10);
                addView(divider, lp);
            }
            ToggleButton button = (ToggleButton) inflater.inflate(R.layout.toggle_button, this, false);
            // No on/off texts: the caption stays whatever setText last gave it.
            button.setTextOn(null);
            button.setTextOff(null);
            button.setText(texts.get(i));
            button.setTag(i);
            button.setOnClickListener(this);
            addView(button);
            mButtons.add(button);
        }
    }

    /**
     * Replaces popup view index; an open popup of that tab shows the new view at once.
     */
    public void setPopContent(int index, View view) {
        mPopViews.set(index, view);
        if (mPopup.isShowing() && mSelectPosition == index) {
            showContent(view);
        }
    }

    @Override
    public void onClick(View v) {
        ToggleButton button = (ToggleButton) v;
        int position = (Integer) button.getTag();
        if (!button.isChecked()) {
            hide();
            return;
        }
        if (mSelectPosition >= 0 && mSelectPosition != position) {
            closeTab();
        }
        if (mOnButtonClickListener != null) {
            mOnButtonClickListener.onClick(position);
        }
        mSelectPosition = position;
        showContent(mPopViews.get(position));
        if (!mPopup.isShowing()) {
            mPopup.showAsDropDown(this);
        }
    }

    private void showContent(View view) {
        mPopContent.removeAllViews();
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        mPopContent.addView(view);
        if (view instanceof ViewBaseAction) {
            ((ViewBaseAction) view).show();
        }
    }

    /**
     * Closes the open popup, if any.
     */
    public void onPressBack() {
        mPopup.dismiss();
    }

    public void hide() {
        onPressBack();
    }

    @Override
    public void onDismiss() {
        if (mSelectPosition >= 0) {
            closeTab();
        }
    }

    /** Unchecks the selected tab and tells its popup view it is hidden. */
    private void closeTab() {
        mButtons.get(mSelectPosition).setChecked(false);
        View view = mPopViews.get(mSelectPosition);
        if (view instanceof ViewBaseAction) {
            ((ViewBaseAction) view).hide();
        }
        mSelectPosition = -1;
    }
}
