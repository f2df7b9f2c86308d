package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BasePostRequest;

/**
 * Post request carrying a date, a time and an id, all as strings.
 */
public class HouseReAppointRequest extends BasePostRequest {
    public String date, time, id;
}
