/*
 * Response wrapping a list of areas in data, each with a name, an id, coordinates, a level, a
 * parent id and a sort order.
 */
package com.solvonex.mm.model.house;

import java.util.List;

public class HouseDisResponse {

    public DataBean data;
    public String message;
    public int status;

    public static class DataBean {

        public List<ListBean> list;

        public static class ListBean {
            public String areaname;
            public int id;
            public double lat;
            public int level;
            public double lng;
            public int parentid;
            public int sort;
        }
    }
}
