/*
 * Base for sectioned adapters that holds a context and a typed item list; setDataList replaces the
 * list's contents in place and creates the list on first use.
 */
package com.solvonex.mm.ui.view.pinned;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsPinnedAdapter<T> extends SectionedBaseAdapter {
	protected Context mContext;
	
	protected List<T> mDataList;

	protected AbsPinnedAdapter(Context ctx) {
		mContext = ctx;
	}
	/**
	 * 设置数据
	 */
	public void setDataList(List<T> listData) {
		//将数据放入实体
		if (mDataList != null) {
			// The list is cleared rather than reassigned, so the same instance is kept, and a null
			// argument leaves the adapter with an empty list.
			mDataList.clear();
		}

		if (mDataList == null) {
			mDataList = new ArrayList<T>();
		}

		if (listData != null) {
			mDataList.addAll(listData);
		}
	}
}
