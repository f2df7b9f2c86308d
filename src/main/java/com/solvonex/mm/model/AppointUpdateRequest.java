/*
 * Appointment update body; estateType copies the inherited houseType when the object is built.
 */
package com.solvonex.mm.model;

public class AppointUpdateRequest  extends BasePostRequest {
    public int estateType = houseType;

    public String id;

    public String rno;
}
