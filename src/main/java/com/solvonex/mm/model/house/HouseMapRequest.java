/*
 * Map search request. Its price, area and personal fields hide the same-named HouseSearchRequest
 * fields, so the inherited toString prints the parent's copies.
 */
package com.solvonex.mm.model.house;

public class HouseMapRequest extends HouseSearchRequest {

    public int pid;
    public String price;
    public String area;
    public String personal;
}
