package com.solvonex.mm.locate.adapter.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter interface for wheel
 */
public interface WheelViewAdapter {

	// Gets items count
	int getItemsCount();
	
	// Gets a wheel item View
	View getItem(int index, View convertView, ViewGroup parent);
	
	// Gets a empty item View
	View getEmptyItem(View convertView, ViewGroup parent);
	
	// Register a DateSetObserver to observer
	void registerDataSetObserver(DataSetObserver observer);
	
	// UnRegister a DataSetObserver to observer
	void unregisterDataSetObserver(DataSetObserver observer);
}
