/*
 * Search condition, built either empty or from one home page filter entry.
 */
package com.solvonex.mm.model.house;

import com.solvonex.mm.model.BaseRequest;

import java.io.Serializable;

/**
 * 首页搜索条件
 */
public class HomePageSearchRequest extends BaseRequest implements Serializable {
    public String lable;      // 搜索框字段名
    public String val;
    public String type;

    public HomePageSearchRequest() {
    }

    /**
     * A null entry leaves lable, val and type null, the same result as the empty constructor.
     */
    public HomePageSearchRequest(HomePageResponse.PriceOptionEntity region) {
        if (region != null) {
            this.lable = region.label;
            this.val = region.val;
            this.type = region.type;
        }
    }
}
