package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BasePostRequest;

/**
 * Post request carrying one buildingId string.
 */
public class PlaceRequest extends BasePostRequest {
    public String buildingId;
}
