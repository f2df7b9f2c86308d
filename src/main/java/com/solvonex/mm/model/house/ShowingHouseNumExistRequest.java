package com.solvonex.mm.model.house;

import com.solvonex.mm.AppConfig;

import java.io.Serializable;

/**
 * Serializable request that pairs a buildingId with createPerson, which is copied from
 * AppConfig.uid when the object is built.
 */
public class ShowingHouseNumExistRequest implements Serializable{
    public String createPerson = AppConfig.uid;
    public String buildingId;
}
