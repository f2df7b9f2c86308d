// Stand-in for the AbPagerAdapter of the app's AndBase fork: one page per data item, inflated
// from getLayout() and filled by onUpdateView.
package com.ab.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class AbPagerAdapter<T> extends PagerAdapter {

    protected Context mContext;
    private final List<T> mDataList = new ArrayList<>();

    public AbPagerAdapter(Context context) {
        mContext = context;
    }

    public abstract int getLayout();

    public abstract void onUpdateView(View convertView, int position);

    public T getItem(int position) {
        return mDataList.get(position);
    }

    /** Replaces the data; null means none. */
    public void setDataList(List<T> list) {
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(mContext).inflate(getLayout(), container, false);
        onUpdateView(page, position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /** Pages are rebuilt when the data changes. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
