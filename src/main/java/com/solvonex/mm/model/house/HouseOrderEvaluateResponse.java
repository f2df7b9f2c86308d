/*
 * List response that pairs one InfoEntity profile record with a list of DataEntity records. Both
 * nested types are Serializable and compare equal by their id string alone.
 */
package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BaseListResponse;

import java.io.Serializable;
import java.util.List;

public class HouseOrderEvaluateResponse extends BaseListResponse {

    public InfoEntity info;
    public List<DataEntity> list;


    public static class InfoEntity implements Serializable {

        public String id;
        public String realname;
        public String service_phone;
        public String number_id;
        public String chat_id;
        public String photo;
        public String path;
        public String intro;
        public String grade;
        public String order_num;

        /**
         * Compares only id. A null argument, or one that is not an InfoEntity, falls back to
         * Object identity. Throws NullPointerException when the other object's id is null.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null || !(obj instanceof InfoEntity))
                return super.equals(obj);
            InfoEntity resp = (InfoEntity) obj;
            return resp.id.equals(id);
        }
    }

    public static class DataEntity implements Serializable {

        public String id;
        public String content;
        public String grade;
        public String nickname;
        public String photo;
        public String phone;
        public String uid;
        public String add_time;

        /**
         * Same id-only rule as InfoEntity: two records with id "7" are equal whatever their
         * content or grade.
         */
        @Override
        public boolean equals(Object obj) {
            if (obj == null || !(obj instanceof DataEntity))
                return super.equals(obj);
            DataEntity resp = (DataEntity) obj;
            return resp.id.equals(id);
        }

    }
}
