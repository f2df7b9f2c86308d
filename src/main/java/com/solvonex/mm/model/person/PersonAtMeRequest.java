/*
 * Post body with an int id and a page number that starts at 1.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BasePostRequest;

public class PersonAtMeRequest extends BasePostRequest {
    public int id;
    public int page = 1;
}
