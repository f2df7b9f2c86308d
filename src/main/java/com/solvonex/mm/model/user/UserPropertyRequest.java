/*
 * Form of owner and property details held as strings, except the int status. uid is taken from
 * AppConfig.uid at creation.
 */
package com.solvonex.mm.model.user;

import com.solvonex.mm.AppConfig;
import com.solvonex.mm.model.BaseRequest;

public class UserPropertyRequest extends BaseRequest {
    public String uid = AppConfig.uid;
    public String name;
    public String sex;
    public String phone;
    public String address;
    public String qiuNo;
    public String propertyNo;
    public String propertyArea;
    public String poolArea;
    public String estateNo;

    public String estateUnitNo;
    /**
     * floor and totalFloor are strings here, unlike the int fields of the same names in
     * SaleDgRequest.
     */
    public String floor;
    public String totalFloor;
    public String owner;
    public String innerArea;
    /**
     * documentType starts as "2" and status as 0 unless the caller overwrites them.
     */
    public String documentType="2";
    public int status=0;
}
