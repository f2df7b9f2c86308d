/*
 * Counts of bad, high and middle comments, each carried as a string.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BaseResponse;

public class MyEvaluateResponse extends BaseResponse{
    public String badComments;
    public String highComments;
    public String middleComments;
}
