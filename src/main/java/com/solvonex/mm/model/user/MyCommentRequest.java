/*
 * Paged request whose page number starts at 1.
 */
package com.solvonex.mm.model.user;

import com.solvonex.mm.model.BasePostRequest;

public class MyCommentRequest extends BasePostRequest {

    public int page = 1;

}
