package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BasePostRequest;

/**
 * Post request sending a product_id along with the applicant's real name and phone.
 */
public class HousePrivilegeApplyRequest extends BasePostRequest {
    public String product_id;
    public String realname;
    public String phone;
}
