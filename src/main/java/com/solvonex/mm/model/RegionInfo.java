/*
 * Region entry with a code, a name and child labels; getChildList turns a null list into an empty
 * one, so callers can iterate without a null check.
 */
package com.solvonex.mm.model;

import com.solvonex.mm.model.house.HouseSearchLabelResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RegionInfo implements Serializable {

	public String dataCode;
	public String dataName;

	public List<HouseSearchLabelResponse> childList;

	public List<HouseSearchLabelResponse> getChildList() {
		if (childList == null) {
			// The empty list is stored in the field, so items added through the returned list are
			// kept.
			childList = new ArrayList<>(0);
		}
		return childList;
	}
	public String getCode() {
		return dataCode;
	}

	public void setCode(String cityCode) {
		dataCode = cityCode;
	}

	public String getDataName() {
		return dataName;
	}

	public void setDataName(String cityName) {
		this.dataName = cityName;
	}

}
