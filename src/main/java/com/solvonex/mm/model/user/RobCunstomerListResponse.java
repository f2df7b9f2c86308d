/*
 * One page of customer records, with a total count and a page count. Each ListBean holds contact,
 * intent and creation data, and its toString prints all 16 fields.
 */
package com.solvonex.mm.model.user;

import java.util.List;

public class RobCunstomerListResponse {

    public int count;
    public int pageCount;

    public List<ListBean> list;

    public static class ListBean {
        public String  cno;
        public String  createPerson;
        /**
         * A long here, unlike the string timestamps in LoginResponse; toString prints the raw
         * number.
         */
        public long    createtime;
        public String  enteringShop;
        public String  entrustType;
        public int     id;
        public String  intentArea;
        public String  intentCity;
        public String  intentLayout;
        public String  intentPartArea;
        /**
         * intentPrice and intentPrice2 are doubles, while SaleDgRequest holds its intent prices as
         * strings.
         */
        public double  intentPrice;
        public double  intentPrice2;
        public String  intentType;
        public String  intentUrban;
        public String  name;
        public String  phone;

        @Override
        public String toString() {
            // Strings are single-quoted and numbers are not. Doubles go through Double.toString,
            // so 850000 prints as 850000.0 and 12000000 as 1.2E7.
            return "ListBean{" +
                    "cno='" + cno + '\'' +
                    ", createPerson='" + createPerson + '\'' +
                    ", createtime=" + createtime +
                    ", enteringShop='" + enteringShop + '\'' +
                    ", entrustType='" + entrustType + '\'' +
                    ", id=" + id +
                    ", intentArea='" + intentArea + '\'' +
                    ", intentCity='" + intentCity + '\'' +
                    ", intentLayout='" + intentLayout + '\'' +
                    ", intentPartArea='" + intentPartArea + '\'' +
                    ", intentPrice=" + intentPrice +
                    ", intentPrice2=" + intentPrice2 +
                    ", intentType='" + intentType + '\'' +
                    ", intentUrban='" + intentUrban + '\'' +
                    ", name='" + name + '\'' +
                    ", phone='" + phone + '\'' +
                    '}';
        }

    }
}
