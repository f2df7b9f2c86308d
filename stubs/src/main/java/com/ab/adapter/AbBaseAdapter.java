// Stand-in for the AbBaseAdapter of the app's AndBase fork: a list adapter over its caller's own
// data list; each row inflates getLayout() once and is filled by onUpdateView.
package com.ab.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class AbBaseAdapter<T> extends BaseAdapter {

    protected Context mContext;
    private List<T> mDataList = new ArrayList<>();

    public AbBaseAdapter(Context context) {
        mContext = context;
    }

    public abstract int getLayout();

    public abstract void onUpdateView(View convertView, int position);

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public T getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getLayout(), parent, false);
        }
        onUpdateView(convertView, position);
        return convertView;
    }

    /** The live list: changes to it show after notifyDataSetChanged(). */
    public List<T> getDataList() {
        return mDataList;
    }

    /** Works over the list given from now on (a new empty one for null). */
    public void setDataList(List<T> list) {
        mDataList = list != null ? list : new ArrayList<>();
    }

    public void addAll(List<T> list) {
        if (list != null) {
            mDataList.addAll(list);
        }
    }

    public void clear() {
        mDataList.clear();
    }

    /** The fork's check mode: nothing in the app reads it, so it is not kept. */
    public void setDataCheck(int dataCheck) {
    }
}
