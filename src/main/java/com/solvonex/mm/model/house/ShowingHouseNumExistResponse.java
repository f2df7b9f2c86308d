package com.solvonex.mm.model.house;

/**
 * Plain response with an int status, message text and an int num count; it does not extend
 * BaseResponse.
 */
public class ShowingHouseNumExistResponse {


    /**
     * status : 200
     * message : 已经预约过所选栋的所有房源
     * num : 2
     */

    public int status;
    public String message;
    public int num;
}
