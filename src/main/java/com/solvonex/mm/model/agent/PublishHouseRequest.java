/*
 * Post request carrying every field of a new listing: location, building and room identifiers,
 * price, layout, ownership, owner contact and entrust details.
 */
package com.solvonex.mm.model.agent;

import com.solvonex.mm.model.BasePostRequest;

/**
 * 普通经纪人发布新楼盘参数
 */
public class PublishHouseRequest extends BasePostRequest {

    public String city;
    public String urban;
    public String partArea;
    public String address;
    /**
     * lat, lng and unitPrice are boxed Double, so they stay null when unset, while int fields such
     * as floor default to 0.
     */
    public Double lat;
    public Double lng;
    public String buildingName;
    public String name;
    public String price;
    public Double unitPrice;
    public String layout;
    public String type;
    public int totalFloor;
    public int floor;
    public String area;
    public String orientations;
    public String decoration;
    public String buildNo;
    public String unitNo;
    public String roomNo;
    public String propertyRight;
    public String propertyRightAddress;
    public String propertyCheck;
    public String isLoan;
    public String sex;
    public String phone;
    public String warrantNo;
    public String ownerName;
    public String ownerContact;
    public String label;
    public String feature;
    public String isUnique;
    public String entrustType;//委托类型
    public String launchType;//发布类型
    /**
     * These numeric ids travel next to the urban, partArea and buildingName strings; an id that is
     * never set stays 0.
     */
    public int urbanId;
    public int partAreaId;
    public int buildingId;
    public String moundNo;
    public String image;
    public String fitment;//室内装修情况
    public String appliance;//配套设施
    public int buildingYear;//建造年代
    public String comment;//委托人信息说明
    public String enteringShop;
    public String showing;//可带看类型
    public int enteringUno;
    public String createPerson;
}
