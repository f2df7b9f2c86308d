/*
 * Post body carrying schId, agencyNo and level for an evaluation.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BasePostRequest;

public class EvaluatePostRequest extends BasePostRequest {
    public String schId;
    public String agencyNo;
    public String level;
}
