package com.solvonex.mm.model.house;

/**
 * Fields match the JSON keys by name, with no SerializedName mapping.
 */
public class HouseMapLevelResponse {


    /**
     * id : 33
     * area : 高新技术产业开发区
     * title : 高新技术
     * point_lng : 117.232895
     * point_lat : 31.858091
     */

    public int id;
    public String area;
    public String title;
    public double point_lng;
    public double point_lat;

}
