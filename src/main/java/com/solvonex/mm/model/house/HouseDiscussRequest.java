/*
 * Post request with a string pid and a page number.
 */
package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BasePostRequest;

public class HouseDiscussRequest extends BasePostRequest {

    public String pid;
    public int page;

}
