/*
 * A pair of ints, field and val, describing level data.
 */
package com.solvonex.mm.model.person;

public class PersonMyLevelResponse{
	
	private static final long serialVersionUID = 1L;
	public  int field;
    public int val;
}
