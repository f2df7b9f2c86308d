/*
 * Request carrying cno, enteringUno and enteringShop strings; cno and enteringShop also appear on
 * RobCunstomerListResponse.ListBean.
 */
package com.solvonex.mm.model.user;

import com.solvonex.mm.model.BaseRequest;

public class RobCustomerRequest extends BaseRequest {

    public String cno;
    public String enteringUno;
    public String enteringShop;
}
