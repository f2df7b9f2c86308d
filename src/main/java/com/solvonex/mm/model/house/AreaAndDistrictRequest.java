/*
 * Plain request holding one integer building id.
 */
package com.solvonex.mm.model.house;

public class AreaAndDistrictRequest {
    public int buildId;
}
