/*
 * Paging totals for list responses: the item count and the page count.
 */
package com.solvonex.mm.model;

import java.io.Serializable;

public class BaseListResponse implements Serializable {

    /**
     * 数据总量
     */
    public int count;

    /**
     * 页面总数
     */
    public int pageCount;
}
