package com.solvonex.mm.model.house;

import com.solvonex.mm.AppConfig;

/**
 * Plain request that extends no base type. It holds a uid copied from AppConfig.uid when the
 * object is built, contact name and phone, an int sex code, building id and name, a comment and
 * editor fields.
 */
public class ShowingHouseRequest {
    public String uid= AppConfig.uid;
    public String name;
    public String phone;
    public int sex;
    public int buildingId;
    public String buildingName;
    public String comment;
    public String createPerson;
    public String updatePerson;
    public String updateTime;
}
