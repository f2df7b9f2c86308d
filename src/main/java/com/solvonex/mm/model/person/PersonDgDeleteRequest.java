/*
 * Post body with a type string and the int id of the item to delete.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BasePostRequest;

public class PersonDgDeleteRequest extends BasePostRequest {
    public String type;
    public int id;
}
