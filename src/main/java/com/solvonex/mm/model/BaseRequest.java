/*
 * Common request fields, all filled from AppConfig at construction, so a request built before a
 * city or role change keeps the old values; userType and usertype always match.
 */
package com.solvonex.mm.model;

import com.solvonex.mm.AppConfig;

import java.io.Serializable;

/**
 * 请求普通数据的基类
 */
public class BaseRequest implements Serializable {

    /**
     * 所选城市ID
     */
    public String cityId = AppConfig.getCurrentCityCode();

    /**
     * 默认值为 AppConfig.houseType
     */
    public int houseType = AppConfig.houseType;

    /**
     * 1：中介
     2：主人
     */
    public int userType = AppConfig.isAgent() ? 1 : 2;
    /**
     * 1 经纪人 2 主人
     */
    public int usertype = AppConfig.isAgent() ? 1 : 2;

    public String uuid = AppConfig.getUUID();
    /**
     * 客户端分类
     * Android
     * iOS
     */
    public String client = "Android";
}
