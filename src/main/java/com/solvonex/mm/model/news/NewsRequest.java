/*
 * Request for one page of the news list, selected by the page number.
 */
package com.solvonex.mm.model.news;

import com.solvonex.mm.model.BaseRequest;

public class NewsRequest extends BaseRequest{
    public int page;
}
