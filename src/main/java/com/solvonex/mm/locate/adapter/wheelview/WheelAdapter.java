package com.solvonex.mm.locate.adapter.wheelview;

/**
 * Wheel adapter interface.
 * 
 */
public interface WheelAdapter {
	// Get items count
	public int getItemsCount();
	
	// Get a Item
	public String getItem(int index);
	
	// Get maximum length of item
	public int getMaximumLength();
}
