/*
 * A page of viewing orders. Each order is a house record plus an order number, status, customer
 * name and sex, objNo, and appointment date and time. Orders are compared by the id they inherit.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BaseListResponse;
import com.solvonex.mm.model.house.HouseResponse;

import java.util.List;

public class MyOrderResponse extends BaseListResponse{
    public List<OrderItem> list;

    /**
     * rno
     * houseId
     * buildingId
     * buildingName
     * totalFloor
     * floor
     * layout
     * unitPrice
     * area
     * feature
     * status
     * picture
     * phone
     * name
     * sex
     * objNo
     * date
     */
    public static class OrderItem extends HouseResponse{

        /**
         * Five values pair by index with five labels. For example, status 2 at index 1 reads 等待看房
         * in the customer table and 确认带看 in the agent table. Values 4 and 5 share one customer
         * label, and values 3 and 4 share one agent label.
         */
        public static int[] ST_VALUE = {1,2,3,4,5};
        public static int[] AGENT_ST_VALUE = {1,2,3,4,5};
        public static String[] ST_LABEL = {"等待预约","等待看房","意向确认","已删除","已删除"};
        public static String[] AGENT_ST_LABEL = {"确认预约","确认带看","确认意向","确认意向","已删除"};

        public String rno;
        public int status;
        public String name;
        public String sex;
        public String objNo;
        public long date;
        public String ownerName;
        public String time;

        @Override
        public boolean equals(Object o) {
            return (o instanceof OrderItem)?((OrderItem) o).id==this.id:super.equals(o);
        }
    }
}
