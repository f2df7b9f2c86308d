package com.solvonex.mm.model.house;

import java.io.Serializable;

/**
 * Coordinates are read as doubles from point_lng and point_lat, and status is kept as text.
 */
public class HouseSearAreaResponse implements Serializable {
    /**
     * id : 65
     * title : 包河区
     * point_lng : 117.304208
     * point_lat : 31.832401
     * status : N
     * pid : 21
     * topid : 1
     */

    public int id;
    public String title;
    public double point_lng;
    public double point_lat;
    public String status;
    public int pid;
    public int topid;
}
