/*
 * Request carrying pids as one string rather than as a list.
 */
package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BaseRequest;

public class HouseAnalysisReportRequest extends BaseRequest {
    public String pids;

}
