/*
 * Evaluation grouped into labelled sections, each holding label and content pairs.
 */
package com.solvonex.mm.model.house;

import java.io.Serializable;
import java.util.List;

/**
 * 楼盘评估
 */
public class HouseDetailEvalResponse implements Serializable {
    public List<EvalInfo> list;
    public static class EvalInfo implements Serializable{
        public String label;
        public List<EvalChildInfo> child;

        /**
         * Counts child entries, treating a null list as 0.
         */
        public int getChildCount(){
            return null == child ? 0 : child.size();
        }
    }

    public static class EvalChildInfo implements Serializable{
        public String label;
        public String content;
    }
}
