/*
 * Review tree. A BaseInfo header carries an intro title and description, then groups follow, each
 * with a grade and a list of children. Each child wraps one Content holding its own grade, did
 * marker and pictures. The count helpers treat null lists as empty, and Child builds its short
 * title on first request.
 */
package com.solvonex.mm.model.house;

import com.solvonex.mm.model.Frescoable;

import java.io.Serializable;
import java.util.List;

public class HouseReviewResponse implements Serializable {

    public BaseInfo info;
    public List<GroupInfo> list;

    /**
     * Returns 0 for a null list, so callers can size views before groups are present.
     */
    public int getGroupCount() {
        return list == null ? 0 : list.size();
    }

    public static class BaseInfo implements Serializable {
        public ActualIntro actual_intro;

        public static class ActualIntro implements Serializable {
            public String title;
            public String description;
        }
    }

    public static class GroupInfo implements Serializable {
        public String id;
        public String title;
        public float grade;
        public List<Child> child;

        public int getChildCount() {
            return child == null ? 0 : child.size();
        }
    }

    public static class Child implements Serializable {
        public String id;
        public String title;
        private String shortTitle; // 不带括号的标题
        public Content content;

        /**
         * Same rule as HouseReviewDetailResponse: "Kitchen(2)" gives "Kitchen", while a title with
         * no '(' or a leading '(' returns null each time.
         */
        public String getShortTitle() {
            if (shortTitle == null) {
                int pos = title.indexOf('(');
                if (pos > 0)
                    shortTitle = title.substring(0, pos);
            }
            return shortTitle;
        }

        public static class Content implements Serializable {
            public String content;
            public String grade;
            public String did; // 标识位置
            public List<Pic> pics;

            public static class Pic implements Serializable, Frescoable {
                public String path;
                public String description;

                /**
                 * Gives path unchanged as the image URL.
                 */
                @Override
                public String getUrl() {
                    return path;
                }
            }
        }
    }
}
