/*
 * Signed-in paged request with page 1, 10 items, and an agencyNo.
 */
package com.solvonex.mm.model;

public class NewHouseBasePostRequest extends BasePostRequest {

    public int pageIndex = 1;

    public int pageSize = 10;

    /**
     * 中介机构ID
     */
    public int agencyNo;
}
