/*
 * Request type that adds no fields of its own to BasePostRequest.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BasePostRequest;

public class PersonRequest extends BasePostRequest {
}
