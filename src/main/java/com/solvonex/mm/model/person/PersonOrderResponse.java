/*
 * One page of order results: a list of order items and a list of label/value price pairs, with
 * each item also carrying its own price pairs. Items compare equal by id alone, so equals-based
 * list lookups match on the order id only.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BaseListResponse;

import java.io.Serializable;
import java.util.List;

public class PersonOrderResponse extends BaseListResponse {

    public List<PriceEntity> award_price;

    public List<OrderItemEntity> list;

    public static class PriceEntity implements Serializable {

        public String label;
        public String val;
    }


    public static class OrderItemEntity implements Serializable {
        public String aid;
        public String id;
        public String realname;
        public String telphone;
        public String address;
        public String trade_description;
        public String subject;
        public String trade_no;
        public String status_info;
        public String status;
        public String photo;
        public String number_id;
        public String service_phone;
        public String datetime;
        public List<PriceEntity> award_price;

        /**
         * Only id is compared. Null or another type falls to Object.equals, which yields false
         * because o cannot be this object. resp.id is dereferenced, so the item passed in must
         * have a non-null id.
         */
        @Override
        public boolean equals(Object o) {
            boolean flag;
            if (o != null && o instanceof OrderItemEntity) {
                OrderItemEntity resp = (OrderItemEntity) o;
                flag = resp.id.equals(id);
            } else {
                flag = super.equals(o);
            }

            return flag;
        }
    }

}
