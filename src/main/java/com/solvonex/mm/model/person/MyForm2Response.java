/*
 * Wraps a paged order list in an envelope of status, message and data. Each ListBean carries house
 * and fee details. Static tables map status codes to labels for the customer side and the agent
 * side.
 */
package com.solvonex.mm.model.person;

import java.util.List;

public class MyForm2Response {

    public int status;
    public String message;
    public DataBean data;

    public static class DataBean {

        public int count;
        public int pageCount;
        public List<ListBean> list;

        public static class ListBean {
            /**
             * ST_VALUE and ST_LABEL line up by index. Value 3 sits at index 2, whose label is
             * 支付定金. Indexes 0 and 1 hold the same label, so values 1 and 2 display alike.
             */
            public static int[] ST_VALUE = {1, 2, 3, 4, 5,6};
            public static String[] ST_LABEL = {"支付诚意金", "支付诚意金", "支付定金", "支付佣金", "支付尾款", "订单完成"};
            /**
             * The agent tables use the same index pairing. For example, value 5 at index 4 maps to
             * 已付中介费.
             */
            public static int[] AGENT_ST_VALUE = {1, 2, 3, 4, 5,6};
            public static String[] AGENT_ST_LABEL = {"未支付诚意金", "未支付诚意金", "已支付诚意金", "已支付定金", "已付中介费", "已付尾款"};

            public long createtime;
            public String unitPrice;
            public String area;
            public int deliveryFee;
            public int houseId;
            public String totalFloor;
            public String label;
            public int transferFee;
            public int marriedFee;
            public String rno;
            public String houseType;
            public String picture;
            public String phone;
            public String buildingId;
            public String floor;
            public String layout;
            public String status;
            public String feature;
            public int id;
            public String buildingName;
            public String launchType;
        }
    }
}
