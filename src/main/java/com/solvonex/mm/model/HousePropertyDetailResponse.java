/*
 * Holds one property record in a field named list. ListBean keeps the owner and contact, the
 * estate and unit numbers, areas, floors, status and document type as strings, and createtime as a
 * long.
 */
package com.solvonex.mm.model;

public class HousePropertyDetailResponse {

    public ListBean list;

    public static class ListBean {

        public int id;
        public int uid;
        public String phone;
        public String sex;
        public String owner;
        public String address;
        public long createtime;
        public String propertyArea;
        public String qiuNo;
        public String estateNo;
        public String estateUnitNo;
        public String innerArea;
        public String poolArea;
        public String floor;
        public String totalFloor;
        public String status;
        public String documentType;
        public String propertyNo;
    }
}
