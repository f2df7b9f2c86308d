/*
 * Holds a list of property records with the same fields as HousePropertyDetailResponse.ListBean,
 * except that propertyNo is typed Object. toString prints every field on one line; string fields
 * are wrapped in single quotes, while id, uid, propertyNo and createtime are printed bare.
 */
package com.solvonex.mm.model;

import java.util.List;

public class PropertyListResponse {

    public List<ListBean> list;

    public static class ListBean {
        @Override
        public String toString() {
            return "ListBean{" +
                    "id=" + id +
                    ", uid=" + uid +
                    ", phone='" + phone + '\'' +
                    ", sex='" + sex + '\'' +
                    ", documentType='" + documentType + '\'' +
                    ", owner='" + owner + '\'' +
                    ", propertyArea='" + propertyArea + '\'' +
                    ", qiuNo='" + qiuNo + '\'' +
                    ", propertyNo=" + propertyNo +
                    ", estateNo='" + estateNo + '\'' +
                    ", estateUnitNo='" + estateUnitNo + '\'' +
                    ", address='" + address + '\'' +
                    ", innerArea='" + innerArea + '\'' +
                    ", poolArea='" + poolArea + '\'' +
                    ", floor='" + floor + '\'' +
                    ", totalFloor='" + totalFloor + '\'' +
                    ", status='" + status + '\'' +
                    ", createtime=" + createtime +
                    '}';
        }

        public int id;
        public int uid;
        public String phone;
        public String sex;
        public String documentType;
        public String owner;
        public String propertyArea;
        public String qiuNo;
        /**
         * Because this field is typed Object, callers must check its runtime type before using it
         * as text or as a number.
         */
        public Object propertyNo;
        public String estateNo;
        public String estateUnitNo;
        public String address;
        public String innerArea;
        public String poolArea;
        public String floor;
        public String totalFloor;
        public String status;
        public long createtime;
    }
}
