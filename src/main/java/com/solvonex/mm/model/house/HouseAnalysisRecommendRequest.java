/*
 * Request carrying a single integer pid.
 */
package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BaseRequest;

public class HouseAnalysisRecommendRequest extends BaseRequest {
    public int pid;
}
