package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BaseRequest;

/**
 * Request that adds only a page number to BaseRequest.
 */
public class HousePrivilegeListRequest extends BaseRequest {
    public int page;
}
