/*
 * Post body with no fields beyond those of BasePostRequest.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BasePostRequest;

public class PersonMyPointRequest extends BasePostRequest {

}
