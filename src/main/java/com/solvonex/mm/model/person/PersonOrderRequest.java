/*
 * Request carrying only a page number, which stays 0 unless the caller sets it.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BasePostRequest;

public class PersonOrderRequest extends BasePostRequest {
    public int page;
}
