/*
 * Paged request with a type filter string; page starts at 0 unless set.
 */
package com.solvonex.mm.model.user;

import com.solvonex.mm.model.BaseRequest;

public class OutDateActivityRequest extends BaseRequest {

    public int page;
    public String type;
}
