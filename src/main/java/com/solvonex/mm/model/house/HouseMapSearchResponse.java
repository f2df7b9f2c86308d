/*
 * Wrapper holding a list of HouseMapLevelResponse area entries.
 */
package com.solvonex.mm.model.house;

import java.util.List;

public class HouseMapSearchResponse {


    public List<HouseMapLevelResponse> list;
}
