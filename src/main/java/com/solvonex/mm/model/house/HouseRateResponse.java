/*
 * Serializable pair of a field string and a val string.
 */
package com.solvonex.mm.model.house;

import java.io.Serializable;

/**
 * 房屋评价
 */
public class HouseRateResponse implements Serializable {
    public String field;
    public String val;
}
