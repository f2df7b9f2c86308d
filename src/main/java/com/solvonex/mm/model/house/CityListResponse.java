/*
 * List response of cities grouped under labels. Gson fills group and child through explicit
 * SerializedName keys that match the field names.
 */
package com.solvonex.mm.model.house;

import com.google.gson.annotations.SerializedName;
import com.solvonex.mm.model.BaseListResponse;

import java.io.Serializable;
import java.util.List;

public class CityListResponse extends BaseListResponse {
    public List<CityGroup> list;

    public static class CityGroup implements Serializable {
        @SerializedName("group")
        public String group;
        @SerializedName("child")
        public List<CityInfo> child;

        /**
         * Returns only the group label, so any text rendering of the object shows that label.
         */
        @Override
        public String toString() {
            return group;
        }
    }

    public static class CityInfo implements Serializable {
        public int cityid;
        public String cityname;
        public double lat;
        public double lng;
        public String citytype;

        /**
         * Returns only the city name when the object is shown as text.
         */
        @Override
        public String toString() {
            return cityname;
        }
    }
}
