/*
 * Holds the group-chat host and endpoint descriptors used by GroupController. A GroupUrl pairs a
 * path relative to BASE with a method code, and GroupController passes that code as the request
 * method. An optional query is added to the path for GET requests.
 */
package com.solvonex.mm.common;

import android.text.TextUtils;

/**
 * 群聊的URL
 */
public class GroupURLConst {

    public static final String GROUP_NEW_ICON = "http://203.0.113.19 :8700";
    //安全验证url
    public static String GROUP_SAFE_CHECK_URL = "http://203.0.113.19/auth/oauth?secret=YOUR_SECRET_KEY";

    /*
     * Host
     */
    public static final String BASE = "http://203.0.113.19/";

    //群聊的创建
    public static final GroupUrl GROUP_NEW_NAME = new GroupUrl("newgroup/is_group_name").post();

    
    /**
     * The method setters return this so they can be chained when a constant is built. If none is
     * called, method stays at the int default of 0, which means GET.
     */
    public static class GroupUrl {

        private String path;
        private int method;
        private String query;
        
        public GroupUrl(String url) {
            path = url;
        }
        
        // 0 = GET
        public GroupUrl get() {
        	method = 0;
        	return this;
        }
        
        // 1 = POST
        public GroupUrl post() {
        	method = 1;
            return this;
        }
        
        // 2 = PUT
        public GroupUrl put() {
        	method = 2;
        	return this;
        }
        
        /**
         * path already includes any query added by setQuery.
         */
        public String getUrl() {
            return BASE + path;
        }
        
        public int getMethod() {
        	return method;
        }
        
        /**
         * A null or empty query leaves the path unchanged, and every other call appends again.
         * Path "a" given query "x=1" twice becomes "a?x=1?x=1", and the field keeps the last
         * value.
         */
        public void setQuery(String query) {
        	if(!TextUtils.isEmpty(query)) {
        		path = path + "?" + query;
        	}
        	this.query = query;
        }
    }
    


}
