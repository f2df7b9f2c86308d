/*
 * Plain request naming a building, a building number and a unit number.
 */
package com.solvonex.mm.model.house;

public class DoorNumRequest {
    public String buildingId;
    public String buildNo;
    public String unitNo;
}
