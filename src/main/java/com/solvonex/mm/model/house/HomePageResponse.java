/*
 * Home page payload: banners, a region block, a top article and an article list, activities, an
 * order link, and three filter option lists that share one entry type.
 */
package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据
 */
public class HomePageResponse extends BaseResponse {
    // 广告
    public List<Banner> banner;
    /**
     * Region carries a url together with a long version number.
     */
    public Region region;
    // 文章
    public ArticleTopEntity articleTop;

    public List<ArticleTopEntity> articleList;
    // 活动
    public List<ActivityListEntity> activityList;
    public String orderUrl;

    /**
     * Price, area and region filters all use PriceOptionEntity, whose type, val and label
     * HomePageSearchRequest copies when it is built from one entry.
     */
    public List<PriceOptionEntity> priceOption;
    public List<PriceOptionEntity> areaOption;
    // 区域数据
    public List<PriceOptionEntity> regionOption;


    public static class ArticleTopEntity implements Serializable {
        public String id;
        public String title;
        public String thumb;
        public String url;
    }

    public static class Region implements Serializable {
        public String url;
        public long version;
    }

    public static class ActivityListEntity implements Serializable {
        public String id;
        public String path;
    }

    /**
     * 条件框
     */
    public static class PriceOptionEntity implements Serializable {
        public String type;
        public String val;
        public String label;

    }

    /**
     * 广告
     */
    public static class Banner implements Serializable {
        public int type;
        public String title;
        public String imgurl;
        public String id;
        public String link;
    }
}
