/*
 * Extends HouseRequest with an enteringUno field sent along with the house query.
 */
package com.solvonex.mm.model;

import com.solvonex.mm.model.house.HouseRequest;

public class MyCustomerRequest  extends HouseRequest{
    // 入驻编号
    public String enteringUno;
}
