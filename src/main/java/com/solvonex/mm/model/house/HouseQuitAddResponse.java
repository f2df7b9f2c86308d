/*
 * Serializable building entry with id, buildingId and houseType. Gson fills title from the JSON
 * key buildingName.
 */
package com.solvonex.mm.model.house;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HouseQuitAddResponse implements Serializable {
    public int id;
    public int buildingId;
    @SerializedName(value = "buildingName")
    public String title;
    public int houseType;

    /**
     * Lists all four fields and quotes only title.
     */
    @Override
    public String toString() {
        return "HouseQuitAddResponse{" +
                "id=" + id +
                ", buildingId=" + buildingId +
                ", title='" + title + '\'' +
                ", houseType=" + houseType +
                '}';
    }
}
