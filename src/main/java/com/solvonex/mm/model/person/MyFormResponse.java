/*
 * A page of order forms. Each form is a house record extended with a form number and an int
 * status, and forms are compared by the id they inherit.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BaseListResponse;
import com.solvonex.mm.model.house.HouseResponse;

import java.util.List;

public class MyFormResponse extends BaseListResponse {
    public List<FormItem> list;

    public static class FormItem extends HouseResponse {
        /**
         * Values and labels pair by index. Value 4 at index 3 gives 中介服务费, and every other value
         * gives 过户服务费.
         */
        public static int[] ST_VALUE = {1,2,3,4,5,6};
        public static String[] ST_LABEL = {"过户服务费","过户服务费","过户服务费","中介服务费","过户服务费","过户服务费"};
        public static int[] AGENT_ST_VALUE = {1,2,3,4,5,6};
        public static String[] AGENT_ST_LABEL = {"未支付诚意金","未支付诚意金","已支付诚意金","已支付定金","已付中介费","已付尾款"};
        public String rno;  //提单编号
        public int status;

        @Override
        public boolean equals(Object o) {
            // Non-FormItem arguments, including null, fall to the inherited equals.
            return (o instanceof FormItem)?((FormItem) o).id==this.id:super.equals(o);
        }
    }
}
