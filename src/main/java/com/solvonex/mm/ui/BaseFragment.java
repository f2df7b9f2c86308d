package com.solvonex.mm.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A fragment showing getContentLayout(); initContentView gets the inflated root.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentLayout(), container, false);
        initContentView(view);
        return view;
    }

    protected abstract int getContentLayout();

    protected void initContentView(View view) {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Makes this fragment the click listener of each view; null ones are skipped.
     */
    protected void setOnClickListener(View... views) {
        for (View v : views) {
            if (v != null) {
                v.setOnClickListener(this);
            }
        }
    }
}
