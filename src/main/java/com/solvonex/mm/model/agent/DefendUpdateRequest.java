/*
 * Post request that carries a single integer id.
 */
package com.solvonex.mm.model.agent;

import com.solvonex.mm.model.BasePostRequest;

public class DefendUpdateRequest extends BasePostRequest {
    public int id;
}
