package com.solvonex.mm.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvonex.mm.R;

/**
 * The search bar screens click to open their search: a search icon and a hint (search_layout_view).
 */
public class SearchLayout extends LinearLayout {

    private LinearLayout mSearchLayout;
    private TextView mHintText;

    public SearchLayout(Context context) {
        this(context, null);
    }

    public SearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.search_layout_view, this, true);
        mSearchLayout = (LinearLayout) findViewById(R.id.ll_search_layout);
        mHintText = (TextView) findViewById(R.id.tv_hint_text);
    }

    public void setHintText(String text) {
        mHintText.setText(text);
    }

    public TextView getHintText() {
        return mHintText;
    }

    /**
     * The background of the inner search box; setBackgroundResource sets the bar's own.
     */
    public void setSearchLayoutBg(int resid) {
        mSearchLayout.setBackgroundResource(resid);
    }
}
