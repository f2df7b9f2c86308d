/*
 * Request carrying one id string, also marked Serializable.
 */
package com.solvonex.mm.model.user;

import com.solvonex.mm.model.BaseRequest;

import java.io.Serializable;

public class DelegationListRequest extends BaseRequest implements Serializable {
    public String id;

}
