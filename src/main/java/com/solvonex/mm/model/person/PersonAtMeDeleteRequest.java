/*
 * Post body giving the string id of an at-me entry to delete.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BasePostRequest;

public class PersonAtMeDeleteRequest extends BasePostRequest {
    public String id;
}
