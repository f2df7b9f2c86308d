/*
 * Post body holding the string id of one delegation.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BasePostRequest;

public class MyDelegationDetailRequest extends BasePostRequest {
    //获取委托房源详情
    public String id;
}
