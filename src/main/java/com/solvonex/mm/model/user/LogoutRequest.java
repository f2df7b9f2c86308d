/*
 * Request type that adds no fields of its own to BasePostRequest.
 */
package com.solvonex.mm.model.user;

import com.solvonex.mm.model.BasePostRequest;

public class LogoutRequest extends BasePostRequest {
}
