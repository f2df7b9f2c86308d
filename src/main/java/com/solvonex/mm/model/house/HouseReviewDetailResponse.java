/*
 * Review detail with title, content, grade and a list of pictures. Each picture gives its path as
 * its URL through Frescoable. getShortTitle builds the part of the title before the first
 * parenthesis and caches it.
 */
package com.solvonex.mm.model.house;

import com.solvonex.mm.model.Frescoable;

import java.io.Serializable;
import java.util.List;

public class HouseReviewDetailResponse implements Serializable {
    /**
     * id : 500052
     * title : 1级无例外款(4 宽以上平行车位)专属
     * content : 开发商的车位分为二种：
     1级无例外款(4000公分X2500公分以上平行车位)-地上车位或无柱车位
     2级有例外款(4000公分X2500公分以下平行车位)-地下车位或有柱车位不给按揭
     本款式为1级无例外款(4000公分X2500公分以上)
     备注：
     车位是斜米或者圆柱的话有柱子的车位挨着的是两个车位那一个也是有例外款车位（4000公分X2500公分以下平行车位）
     本款式要求没有柱子挨着的
     grade : 0
     pics : [{"id":135710,"path":"/files/original/product/2016-11-20/58318943ec574.jpg","description":"","is_cover":"N"}]
     */

    public int id;
    public String title;
    public String shortTitle; // 不带括号的标题
    public String content;
    public float grade;
    public List<Pic> pics;


    /**
     * A null pics list counts as zero pictures instead of throwing.
     */
    public int getPicCount() {
        return pics == null ? 0 : pics.size();
    }

    /**
     * "Garage(North)" gives "Garage". A title with no '(' or with '(' at index 0 leaves shortTitle
     * null, so the search runs again on each call and returns null. A null title throws.
     */
    public String getShortTitle() {
        if (shortTitle == null) {
            int pos = title.indexOf('(');
            if (pos > 0)
                shortTitle = title.substring(0, pos);
        }
        return shortTitle;
    }

    public static class Pic implements Serializable, Frescoable {
        /**
         * id : 135710
         * path : /files/original/product/2016-11-20/58318943ec574.jpg
         * description :
         * is_cover : N
         */

        public int id;
        public String path;
        public String description;
        public String is_cover;

        /**
         * Returns path unchanged, with nothing added in front of it.
         */
        @Override
        public String getUrl() {
            return path;
        }
    }
}
