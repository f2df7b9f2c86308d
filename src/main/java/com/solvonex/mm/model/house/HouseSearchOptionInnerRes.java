package com.solvonex.mm.model.house;

import java.util.List;

/**
 * The whole answer of getHomePage.do as read through HttpUtilsController; only the region
 * options are read.
 */
public class HouseSearchOptionInnerRes {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RegionOptionBean> regionOption;

        public List<RegionOptionBean> getRegionOption() {
            return regionOption;
        }

        public static class RegionOptionBean {

            private String dataName;
            private int dataCode;

            public String getDataName() {
                return dataName;
            }

            public int getDataCode() {
                return dataCode;
            }
        }
    }
}
