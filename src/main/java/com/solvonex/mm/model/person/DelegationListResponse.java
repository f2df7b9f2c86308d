/*
 * Groups delegations into a buy list and a sell list. Both lists hold the same BuyBean shape. Each
 * bean records intent criteria, two intent prices, contact details and a comment, and its toString
 * prints every field.
 */
package com.solvonex.mm.model.person;

import java.io.Serializable;
import java.util.List;

public class DelegationListResponse{

    public List<BuyBean> buy;
    public List<BuyBean> sell;

    public class BuyBean implements Serializable{

        public String cno;
        public String createPerson;
        /**
         * createtime is a long number, while every text field here is a String.
         */
        public long createtime;
        public int id;
        public String intentArea;  //意向面积
        public String intentLayout; //意向房型
        public String intentPartArea; //意向板块
        public double intentPrice;
        public double intentPrice2;
        public String intentType; //租售类型
        public String intentUrban; //意向新区
        public String name; //联系人姓名
        public String phone;
        public String comment;

        @Override
        public String toString() {
            // Strings are printed quoted and numbers bare. For example, cno "A1" and id 5 give
            // cno='A1', id=5. A null string prints as 'null' inside the quotes.
            return "BuyBean{" +
                    "cno='" + cno + '\'' +
                    ", createPerson='" + createPerson + '\'' +
                    ", createtime=" + createtime +
                    ", id=" + id +
                    ", intentArea='" + intentArea + '\'' +
                    ", intentLayout='" + intentLayout + '\'' +
                    ", intentPartArea='" + intentPartArea + '\'' +
                    ", intentPrice=" + intentPrice +
                    ", intentPrice2=" + intentPrice2 +
                    ", intentType='" + intentType + '\'' +
                    ", intentUrban='" + intentUrban + '\'' +
                    ", name='" + name + '\'' +
                    ", phone='" + phone + '\'' +
                    ", comment='" + comment + '\'' +
                    '}';
        }
    }
}
