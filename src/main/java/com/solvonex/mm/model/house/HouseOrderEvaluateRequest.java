/*
 * Request that adds an aid string and a page number to BaseRequest.
 */
package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BaseRequest;

public class HouseOrderEvaluateRequest extends BaseRequest {

    public String aid;
    public int page;
}
