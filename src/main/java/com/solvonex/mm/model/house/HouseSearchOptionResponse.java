/*
 * Serializable bundle of filter option lists, one list per search dimension, such as house type,
 * price, layout, feature and region. Each list is made of HouseSearchLabelResponse entries.
 */
package com.solvonex.mm.model.house;

import java.io.Serializable;
import java.util.List;

public class HouseSearchOptionResponse implements Serializable {

    public List<HouseSearchLabelResponse> houseType;
    public List<HouseSearchLabelResponse> priceOption;
    public List<HouseSearchLabelResponse> unitPriceOption;
    public List<HouseSearchLabelResponse> secondHouseAre;
    public List<HouseSearchLabelResponse> leaseHousePrice;
    public List<HouseSearchLabelResponse> cusLayout;
    public List<HouseSearchLabelResponse> feature;
    public List<HouseSearchLabelResponse> newFeature;
    public List<HouseSearchLabelResponse> regionOption;

    /**
     * Pairs a display name with a string code, while HouseSearchLabelResponse holds an int
     * dataCode.
     */
    public static class FilterOption implements Serializable {
        public String dataName;
        public String dataCode;
    }
}
