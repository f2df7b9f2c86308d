/*
 * Detail request whose uid is read from AppConfig.uid when each instance is created, alongside an
 * id and agencyNo.
 */
package com.solvonex.mm.model.house;

import com.solvonex.mm.AppConfig;
import com.solvonex.mm.model.BaseRequest;

import java.io.Serializable;

public class HouseDetailRequest extends BaseRequest implements Serializable {
    public String uid = AppConfig.uid;
    public String id;
    public int agencyNo;
}
