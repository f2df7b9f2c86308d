/*
 * List response that adds HouseResponse items to the fields of BaseListResponse.
 */
package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BaseListResponse;

import java.io.Serializable;
import java.util.List;

public class HouseListResponse extends BaseListResponse implements Serializable {
    public List<HouseResponse> list;
}
