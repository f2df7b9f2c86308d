/*
 * Post body asking for one page, starting at 1, of history of a given type.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BasePostRequest;

public class PersonHistoryRequest extends BasePostRequest {
    public int page = 1;
    public String type;
}
