/*
 * Describes one forum post in a list: author, content, view count, an optional notebook, pictures
 * and attributes. Its identity is inherited from the collect base. Two posts are equal when their
 * inherited int ids match, so ischecked, content and every other field play no part.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.Frescoable;

import java.io.Serializable;
import java.util.ArrayList;

public class ForumListResponse extends BaseCollectResponse implements Serializable {

    private static final long serialVersionUID = -2972962186372472376L;
    public String add_time;
    public NoteBook notebook;
    public String content;
    public ArrayList<MyPicture> pics; //图片对应的表
    public String photo;
    public String status;
    public String count;
    public String forum_cat_id;
    public int top;
    public String username;
    public String level;
    public int viewcount;
    public int fid;
    public int user_id;
    public ArrayList<MyAttributes> attrs;//属性对应的表
    public String type;
    @Override
    public boolean equals(Object o) {
        // A null or foreign argument goes to Object.equals and yields false. Ids compare by value,
        // so two posts with id 7 are equal even if their content differs.
        if (o == null || !(o instanceof ForumListResponse)) {
            return super.equals(o);
        }
        ForumListResponse c = (ForumListResponse) o;
        return c.id == id;
    }

    public static class MyAttributes implements Serializable {
        private static final long serialVersionUID = 2452295900626309205L;
        public String content;
        public int aid;
    }

    /**
     * getUrl returns path, not thumbnail, so image loading through Frescoable uses the full path.
     */
    public static class MyPicture implements Serializable,Frescoable {
        private static final long serialVersionUID = 8213692217837199133L;
        public int id;
        public String path;
        public String thumbnail;

        @Override
        public String getUrl() {
            return path;
        }
    }

    /**
     * Notebook data attached to a post, with int nid and string cover, name and user.
     */
    public static class NoteBook implements Serializable {
        private static final long serialVersionUID = -3249239523323598817L;
        public int nid;
        public String notecover;
        public String notename;
        public String noteuser;
    }
}
