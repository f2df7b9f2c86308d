package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BaseRequest;

/**
 * Request that adds the integers product_id and pid to BaseRequest.
 */
public class HouseReviewDetailRequest extends BaseRequest {


    /**
     * pid : 4083
     * product_id : 0
     */

    public int product_id;
    public int pid;
}
