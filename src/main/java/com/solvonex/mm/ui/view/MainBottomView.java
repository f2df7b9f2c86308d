package com.solvonex.mm.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.solvonex.mm.R;

/**
 * The home screen's bottom bar: a RadioGroup whose buttons carry the fragment tags the host
 * switches to ("fragment.home", "fragment.house.list", "fragment.forum", "fragment.person"),
 * and a middle button btn_add. Subclasses may inflate another layout with the same ids.
 */
public class MainBottomView extends FrameLayout {

    public RadioGroup mRadioGroup;
    private RadioButton mRadioBtnHouse;
    private View mMy;
    private View mBtnAdd;

    public MainBottomView(Context context) {
        this(context, null);
    }

    public MainBottomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context);
        init(context);
    }

    /**
     * Inflates the bar's content into this view.
     */
    protected void inflate(Context context) {
        LayoutInflater.from(context).inflate(R.layout.main_bottom_view, this, true);
    }

    /**
     * Looks up the parts of the inflated content.
     */
    protected void init(Context context) {
        mRadioGroup = (RadioGroup) findViewById(R.id.main_radio_group);
        mRadioBtnHouse = (RadioButton) findViewById(R.id.radio_btn_house);
        mMy = findViewById(R.id.radio_btn_group);
        mBtnAdd = findViewById(R.id.btn_add);
    }

    public RadioGroup getmRadioGroup() {
        return mRadioGroup;
    }

    /** The "我的" button, which carries the unread badge. */
    public View getMy() {
        return mMy;
    }

    public RadioButton getRadioBtnHouse() {
        return mRadioBtnHouse;
    }

    /** Shows or hides the middle button. */
    public void setBtnVisiable(boolean visible) {
        mBtnAdd.setVisibility(visible ? VISIBLE : GONE);
    }
}
