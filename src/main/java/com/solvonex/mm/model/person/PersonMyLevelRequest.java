/*
 * Request with no fields beyond those that BaseRequest carries.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BaseRequest;

public class PersonMyLevelRequest extends BaseRequest{
}
