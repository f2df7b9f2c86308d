package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BaseRequest;

/**
 * Request that adds one integer pid to BaseRequest.
 */
public class HouseReviewDescRequest extends BaseRequest {
    public int pid;
}
