package com.solvonex.mm.model.house;

import java.io.Serializable;

/**
 * Serializable filter label that pairs a display name with an integer code and an integer type.
 */
public class HouseSearchLabelResponse implements Serializable {

    public String dataName;
    public int dataCode;
    public int dataType;
}
