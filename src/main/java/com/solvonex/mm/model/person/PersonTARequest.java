/*
 * Paged request carrying a user_id string, with page starting at 1.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BaseRequest;

public class PersonTARequest extends BaseRequest {
    public int page = 1;
    public String user_id;
}
