/*
 * Full detail of one delegated property: city, urban area and building, unit and room numbers,
 * floor and total floors, layout, price, property-right data and owner contact. Several fields are
 * typed Object, so their values keep whatever shape the parser produced and must be type-checked
 * before being cast.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BaseResponse;

public class MyDelegationResponse extends BaseResponse {

    public String buildNo;
    public String comment;
    public String address;
    public String area;
    public int buildingId;
    public String buildingName;
    public String city;
    public int cityId;
    public String createPerson;
    public String createtime;
    public Object decoration;
    public String entrustContent;
    public String entrustType;
    public String feature;
    public int floor;
    public int id;
    public String isLoan;
    public String isUnique;
    public String layout;
    public String moundNo;
    public String name;
    public Object orientations;
    public Object partArea;
    public int partAreaId;
    public String phone;
    /**
     * price is a String while unitPrice is an Object, so the two are read differently.
     */
    public String price;
    public String propertyRight;
    public String propertyRightAddress;
    public int roomNo;
    public String sex;
    public int totalFloor;
    public String type;
    public Object unitPrice;
    public int uno;
    public String updatePerson;
    public Object updatetime;
    public String urban;
    public int urbanId;
    public String warrantNo;

}
