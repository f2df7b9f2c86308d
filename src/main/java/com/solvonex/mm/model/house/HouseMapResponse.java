/*
 * Map cluster node read by Gson, with the JSON keys name, lng, lat and count mapped onto title,
 * point_lng, point_lat and count. A node nests further nodes in childList, which gives the levels
 * that HouseMapSumResponse flattens.
 */
package com.solvonex.mm.model.house;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HouseMapResponse implements Serializable {
    public String id;

    @SerializedName("name")
    public String title;
    @SerializedName("lng")
    public double point_lng;
    @SerializedName("lat")
    public double point_lat;
    @SerializedName("count")
    public int count;
    public int level;
    public List<HouseMapResponse> childList;

    /**
     * Starts childList as an empty list, so a node built with this constructor can have its
     * children walked without a null check.
     */
    public HouseMapResponse() {
        this.childList = new ArrayList<>();
    }

    @Override
    public String toString() {
        // Includes childList, and List.toString calls each child's toString, so printing one node
        // prints its whole subtree.
        return "HouseMapResponse{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", point_lng=" + point_lng +
                ", point_lat=" + point_lat +
                ", count=" + count +
                ", level=" + level +
                ", childList=" + childList +
                '}';
    }

}
