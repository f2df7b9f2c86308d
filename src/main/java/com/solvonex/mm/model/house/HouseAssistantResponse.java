/*
 * List response of viewing assistants, each with ids, an order number, a chat id, a name, a grade,
 * a photo and an intro.
 */
package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BaseListResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 看房助手
 */
public class HouseAssistantResponse extends BaseListResponse {

    public List<AssistantEntity> list;

    public static class AssistantEntity implements Serializable {
        public String id;
        public String number_id;
        public String order_num;
        public int chat_id;
        public String realname;
        public String grade;
        public String photo;
        public String intro;
        /**
         * Two entities match when their id strings are equal; any other object falls back to
         * Object identity, which gives false for null.
         */
        @Override
        public boolean equals(Object o) {
            if (o != null && o instanceof AssistantEntity) {
                AssistantEntity resp = (AssistantEntity) o;
                return resp.id.equals(id);
            }
            return super.equals(o);
        }
    }
}
