/*
 * List response of HousePrivilege items, each holding content text, a thumbnail, a phone and a
 * protocol. Items are identified by product_id.
 */
package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BaseListResponse;

import java.io.Serializable;
import java.util.List;

public class HousePrivilegeListResponse extends BaseListResponse {


    public List<HousePrivilege> list;

    public static class HousePrivilege implements Serializable {

        public String product_id;
        public String special_power_content;
        public String special_power_thumb;
        public String phone;
        public String protocol;

        /**
         * Equal when the product_id strings match. An argument that is not a HousePrivilege uses
         * Object identity. Throws NullPointerException if this item's product_id is null.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null || !(obj instanceof HousePrivilege))
                return super.equals(obj);
            return product_id.equals(((HousePrivilege) obj).product_id);
        }

    }
}
