/*
 * Groups fixed names used elsewhere: the region data file name and, in Prefs, the
 * shared-preference keys. Some keys are also written out as literals in AppConfig, so the two must
 * be kept in step.
 */
package com.solvonex.mm;

/**
 * 程序常量配置	
 */
public final class AppConstants {

    /**
     * The private constructor blocks instances; the class only carries static constants.
     */
    private AppConstants() {}

    public static final String REGION_FILE = "region.json";

    public static class Prefs {
        public static final String KEY_REGION_TIMESTAMP = "city.timestamp";

        /**
         * The same literal that AppConfig.init reads and writes for the device id.
         */
        public static final String KEY_UUID = "device.uuid";
        public static final String KEY_NOTE_FIRST = "note.first";


        /**
         * The same literal that AppConfig.init reads to restore the last located city.
         */
        public static final String LOCATION_CITY = "locate.city";

        public static final String KEY_JPUSH_REGID = "jpush.regid";

        public static final String KEY_CLIENT_VERSION = "client.version";

        public static final String KEY_HOUSE_FLOOR_FIRST = "house.floor.first";
        public static final String KEY_HOUSE_FIRST = "house.first";
        public static final String KEY_HOUSE_DISCUSS_FIRST = "house.discuss.first";
        public static final String KEY_HOUSE_REVIEW_FIRST = "house.review.first";
        public static final String KEY_HOUSE_DETAIL_FIRST = "house.detail.first";

        public static final String KEY_FORUM_POST_FIRST = "forum.post.first"; // 发布话题第一次引导

        /*
         * 新功能第一次使用引导提示
         */
        public static final String KEY_FIRST_USE_DEBUG_STATE = "first_use_debug_state";
        /**
         * These keys record whether a first-use hint for login, orders or the house map has been
         * shown.
         */
        public static final String KEY_FIRST_LOGIN_STATE = "first_login_state";
        public static final String KEY_FIRST_ORDER_STATE = "first_order_state";
        public static final String KEY_FIRST_HOUSE_MAP_STATE = "first_house_map_state";
    }
}
