/*
 * One list page of comments, where each Comment is identified by its int id and both equals and
 * hashCode are built on it.
 */
package com.solvonex.mm.model.user;

import com.solvonex.mm.model.BaseListResponse;

import java.io.Serializable;
import java.util.ArrayList;

public class MyCommentResponse extends BaseListResponse {


    public ArrayList<Comment> list;

    public static class Comment implements Serializable {

        public String user_id;
        public String nickname;
        public String path;
        public String add_time;
        public String fid;
        public String to_nickname;
        public String comment;
        public int    id;
        public String content;

        /**
         * Only ids are compared; null or another type falls to Object.equals and yields false.
         */
        @Override
        public boolean equals(Object o) {
            boolean flag;
            if (o != null && o instanceof Comment) {
                Comment resp = (Comment) o;
                flag = resp.id == id;
            } else {
                flag = super.equals(o);
            }

            return flag;
        }

        /**
         * Returns id itself, which matches equals: two comments with id 42 share hash 42, so a
         * HashSet keeps only one of them.
         */
        @Override
        public int hashCode() {
            return id;
        }
    }
}
