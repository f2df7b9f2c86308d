/*
 * Request carrying a building id as two separate string fields, buildId and buildingId.
 */
package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BaseRequest;

public class BuildingIdRequest extends BaseRequest {
    public String buildId;
    public String buildingId;
}
