/*
 * Serializable pair of a price string and its index.
 */
package com.solvonex.mm.model;

import java.io.Serializable;

public class Rate implements Serializable{

	public String price;

	public int index;

}
