package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BasePostRequest;

/**
 * Post request that names one record by its integer id.
 */
public class HousePropertyDetailRequest extends BasePostRequest {

    public int id;
}
