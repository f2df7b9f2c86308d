/*
 * Post body holding a page number, which starts at page 1.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BasePostRequest;

public class PersonGreatMeRequest extends BasePostRequest{
    public int page = 1;
}
