/*
 * Paged message request for the signed-in user, page 1 of 10 by default.
 */
package com.solvonex.mm.model;

public class MyMessageRequest extends BasePostRequest {

    public int pageIndex = 1;

    public int pageSize = 10;
}
