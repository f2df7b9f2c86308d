package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BasePostRequest;

/**
 * Post request that names one item by its product_id string.
 */
public class HousePrivilegeRequest extends BasePostRequest {
    public String product_id;
}
