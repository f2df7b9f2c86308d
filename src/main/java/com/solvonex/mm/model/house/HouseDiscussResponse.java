/*
 * List response of listing comments, each with author details, text, dig counts and pictures that
 * implement Frescoable.
 */
package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BaseListResponse;
import com.solvonex.mm.model.Frescoable;

import java.io.Serializable;
import java.util.List;

public class HouseDiscussResponse extends BaseListResponse {
    public List<HouseDiscussInfo> list;

    public static class HouseDiscussInfo implements Serializable {
        public int id;
        public String photo;
        public String username;
        public String level;
        public String datetime;
        public int uid;
        public int pid;
        public String comment;
        public int isdig;
        public List<Pic> pics;
        public Dig digs;

        /**
         * Counts pictures, treating a null list as 0.
         */
        public int getPicCount() {
            return null == pics ? 0 : pics.size();
        }

        @Override
        public boolean equals(Object o) {
            if (o != null && o instanceof HouseDiscussInfo) {
                HouseDiscussInfo resp = (HouseDiscussInfo) o;
                return id == resp.id;
            }
            return super.equals(o);
        }

        /**
         * Holds good and bad counts as ints.
         */
        public static class Dig implements Serializable {
            public int good;
            public int bad;
        }

        public static class Pic implements Serializable, Frescoable {
            public int id;
            public String path;
            public String thumbnail;

            /**
             * Returns path even when thumbnail is set.
             */
            @Override
            public String getUrl() {
                return path;
            }
        }
    }
}
