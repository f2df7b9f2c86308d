/*
 * Serializable location entry with id, name, num and tag. The x and y coordinates are boxed
 * Doubles, so they stay null when unset.
 */
package com.solvonex.mm.model.house;

import java.io.Serializable;

public class LocationResponse implements Serializable {

	private static final long serialVersionUID = 3534236043991950975L;
	public int id;
	public String name;
	public int num;
	public String tag;
	public Double x;
	public Double y;
	
}
