/*
 * List response of HouseSale items. Each item is identified by product_id, which both equality and
 * hashing use.
 */
package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BaseListResponse;

import java.io.Serializable;
import java.util.List;

public class HouseSaleListResponse extends BaseListResponse {

    public List<HouseSale> list;

    public static class HouseSale implements Serializable {

        public String product_id;
        public String special_price_content;
        public String special_price_thumb;

        /**
         * Equal when the product_id strings match. An argument of another type uses Object
         * identity. Throws NullPointerException if this item's product_id is null.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null || !(obj instanceof HouseSale))
                return super.equals(obj);
            return product_id.equals(((HouseSale) obj).product_id);
        }

        /**
         * Agrees with equals: equal product_id strings give equal hashes, and a null product_id
         * hashes to 0.
         */
        @Override
        public int hashCode() {
            return product_id == null ? 0 : product_id.hashCode();
        }
    }
}
