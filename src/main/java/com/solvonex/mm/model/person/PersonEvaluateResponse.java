/*
 * Evaluation data holding an InfoEntity with name, photo, order count and number id, plus a list
 * of dimensions.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class PersonEvaluateResponse extends BaseResponse{

    public InfoEntity info;
    public List<DimenEntity> dimension;

    public static class InfoEntity implements Serializable{

        public String id;
        public String realname;
        public String photo;
        public String order_num;
        public String number_id;
    }

    /**
     * Each dimension is a string id with a display label and a value.
     */
    public static class DimenEntity implements Serializable{

        public String id;
        public String label;
        public String val;
    }
}
