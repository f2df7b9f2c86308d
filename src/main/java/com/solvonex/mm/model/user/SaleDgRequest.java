/*
 * Large form of property and intent fields built on BasePostRequest. uno and intentCity are filled
 * from AppConfig when the object is created, and every other field keeps its default until set.
 */
package com.solvonex.mm.model.user;

import com.solvonex.mm.AppConfig;
import com.solvonex.mm.model.BasePostRequest;

public class SaleDgRequest extends BasePostRequest {

    public String address;
    public String area;
    public String buildNo;
    public int buildingId;
    public String buildingName;
    public String city;
    public String comment;
    public String entrustType;
    public String feature;
    public int floor;
    public String intentArea;
    public String intentLayout;
    public String intentPartArea;
    public String intentPrice;
    public String intentPrice2;
    public String intentType;
    public String intentUrban;
    public String isLoan;
    public String isUnique;
    public String layout;
    public String moundNo;
    public String name;
    public String partArea;
    public String partAreaId;
    public String phone;
    public String price;
    public String propertyRight;
    public String propertyRightAddress;
    public int roomNo;
    public String sex;
    public int totalFloor;
    public String type;
    public String urban;
    public String urbanId;
    public String warrantNo;
    /**
     * Read from AppConfig.uid during field initialization, which runs before the constructor body.
     */
    public String uno= AppConfig.uid;

    public String intentCity;

    /**
     * A boxed Double, so it stays null rather than 0.0 when unset. The int fields floor, roomNo,
     * buildingId and totalFloor default to 0.
     */
    public Double unitPrice;

    public SaleDgRequest() {
        // Taken from AppConfig.getCurrentCity() once per object, so a later city change does not
        // update this request.
        intentCity=AppConfig.getCurrentCity();
    }
}
