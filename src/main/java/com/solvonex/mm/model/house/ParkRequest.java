package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BasePostRequest;

/**
 * Post request naming a building, an rno, a parking space number and an id.
 */
public class ParkRequest extends BasePostRequest {

    public String rno;
    public int buildingId;
    //停车位编号
    public String shopno;
    public String id;
}
