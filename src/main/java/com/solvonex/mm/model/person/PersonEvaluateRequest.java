/*
 * Request carrying the aid whose evaluation data is fetched.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BaseRequest;

public class PersonEvaluateRequest extends BaseRequest{
    public String aid;
}
