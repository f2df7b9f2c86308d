package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BasePostRequest;

/**
 * Post request carrying an rno and a free-text comment.
 */
public class HouseReportRequest extends BasePostRequest {

    public String rno, comment;

}
