/*
 * Login credentials: mobile number and password as strings.
 */
package com.solvonex.mm.model.user;

import com.solvonex.mm.model.BaseRequest;

public class LoginRequest extends BaseRequest {

    public String mobile;
    public String password;
}
