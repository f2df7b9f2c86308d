/*
 * Paged request whose page number starts at 1 rather than 0.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BasePostRequest;

public class PersonReplyMeRequest extends BasePostRequest {

    public int page = 1;
}
