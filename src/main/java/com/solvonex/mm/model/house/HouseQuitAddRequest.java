package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BaseRequest;

import java.io.Serializable;

/**
 * Serializable request that adds a building name to the fields of BaseRequest.
 */
public class HouseQuitAddRequest extends BaseRequest implements Serializable {
    public String buildingName;
}
