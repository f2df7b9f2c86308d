/*
 * Paging for the collect list: the page index starts at 1, with ten items per page by default.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BasePostRequest;

public class PersonMyCollectRequest extends BasePostRequest{
    public int pageIndex = 1;
    public int pageSize = 10;
}
