/*
 * List request whose uid is copied from AppConfig.uid when the object is built, with trade
 * defaulting to 1.
 */
package com.solvonex.mm.model.house;

import com.solvonex.mm.AppConfig;
import com.solvonex.mm.model.BaseListRequest;

/**
 * 二手房搜索列表
 */
public class HouseRequest extends BaseListRequest {
    public String uid = AppConfig.uid;
    // 交易类型
    public int trade = 1;
}
