/*
 * Post body selecting orders, with type preset to 2 plus a usertype.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BasePostRequest;

public class MyOrderRequest extends BasePostRequest{
    public int type = 2;
    public int usertype;
}
