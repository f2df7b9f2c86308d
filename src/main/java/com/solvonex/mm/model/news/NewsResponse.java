/*
 * Holds one page of news articles and the total page count. Articles compare equal by id alone, so
 * list lookups such as contains or remove match on id.
 */
package com.solvonex.mm.model.news;

import com.solvonex.mm.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class NewsResponse extends BaseResponse{
    public int pageCount;
    public List<ArticleEntity> list;

    public static class ArticleEntity implements Serializable{
        public String add_time;
        public String id;
        public String thumb;
        public String title;
        public String url;
        @Override
        public boolean equals(Object o) {
            // A null or non-article argument goes to Object.equals, which returns false here.
            // Otherwise only the two id strings are compared.
            if (o == null || !(o instanceof ArticleEntity)) {
                return super.equals(o);
            }
            ArticleEntity c = (ArticleEntity) o;
            return c.id.equals(id);
        }
    }
}
