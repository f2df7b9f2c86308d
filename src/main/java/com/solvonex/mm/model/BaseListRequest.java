/*
 * Paged list request that starts at page 1 with 10 items per page.
 */
package com.solvonex.mm.model;

public class BaseListRequest extends BaseRequest {
    public int pageIndex = 1;
    public int pageSize = 10;

    /**
     * 中介机构ID
     */
    public int agencyNo;
}
