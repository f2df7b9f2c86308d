package com.solvonex.mm.locate.adapter.wheelview.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter whose items are texts, each a plain centred TextView made in code
 * (itemResourceId -1: no subclass names an item layout, so itemTextResourceId stays 0).
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected Context context;
    protected int itemResourceId = -1;
    protected int itemTextResourceId;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /** The text of item index. */
    protected abstract CharSequence getItemText(int index);

    /** The blank item the wheel shows before its first and after its last item. */
    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView view = (TextView) getView(itemResourceId, parent);
        configureTextView(view);
        return view;
    }

    /** Styles an item made in code. */
    protected void configureTextView(TextView view) {
        view.setTextColor(0xff585858);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(16);
        view.setLines(1);
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(0, padding, 0, padding);
    }

    /** The item is the TextView itself. */
    protected TextView getTextView(View view, int textResource) {
        return (TextView) view;
    }

    protected View getView(int resource, ViewGroup parent) {
        return new TextView(context);
    }

    /** The wheel does not watch its adapter for changes. */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }
}
