/*
 * Serializable menu group with a name, an isAll flag that starts false, and a list of
 * LocationResponse entries that starts empty rather than null.
 */
package com.solvonex.mm.model.house;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocationMenuResponse implements Serializable {

	private static final long serialVersionUID = -6964892121686970207L;
	public String name;
	public boolean isAll = false;
	public List<LocationResponse> subList = new ArrayList<LocationResponse>();

}
