/*
 * A page of customer records holding contact data, trade status and a block of intent fields such
 * as layout, price, area and city. Audit fields record who created and updated each record.
 * Records compare equal by int id only.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BaseListResponse;

import java.io.Serializable;
import java.util.List;

public class MyCustomerSecResponse extends BaseListResponse {

    public List<CustomerEntity> list;

    public static class CustomerEntity implements Serializable{
        public String cno;
        public String name;
        public String phone;
        public String cusType;
        public String tradeStatus;
        public String tradeType;
        public String enteringShop;
        public String payment;
        public int id;
        public String updatePerson;
        public long updatetime;
        public String createPerson;
        public long createtime;

        /**
         * All intent fields are strings, price included, so numeric use needs parsing first.
         */
        public String idNo;
        public String intentLayout;
        public String intentPrice;
        public String intentPartArea;
        public String intentUrban;
        public String intentCity;
        public String intentType;
        public String intentArea;
        public String intentFloor;
        public String intentDecoration;
        public String supportFacility;
        public String introduce;
        public String intentDesire;
        public String intentBuildingName;

        @Override
        public boolean equals(Object o) {
            // Null or foreign types fall to Object.equals. Two records with matching ids are equal
            // even if every other field differs.
            return (o instanceof CustomerEntity)?this.id == ((CustomerEntity) o).id:super.equals(o);
        }
    }

}
