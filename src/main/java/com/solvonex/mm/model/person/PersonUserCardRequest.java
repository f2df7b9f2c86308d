/*
 * Request carrying a single int uid, which is 0 until set.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BaseRequest;

public class PersonUserCardRequest extends BaseRequest {
    public int uid;
}
