/*
 * Post body naming the type and string id of a collected item to remove.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BasePostRequest;

public class PersonMyCollectDeleteRequest extends BasePostRequest {
    public String type;
    public String id;
}
