package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BaseRequest;

/**
 * Request that adds one product_id string to BaseRequest.
 */
public class HouseSaleRequest extends BaseRequest {


    /**
     * product_id : 1874
     */

    public String product_id;
}
