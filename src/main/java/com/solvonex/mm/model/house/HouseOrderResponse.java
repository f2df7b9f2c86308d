/*
 * Response that adds one info string to the fields of BaseResponse.
 */
package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BaseResponse;

public class HouseOrderResponse extends BaseResponse {
    public String info;
}
