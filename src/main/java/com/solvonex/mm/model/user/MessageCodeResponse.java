/*
 * Response carrying a mobile number and a msgid string; ForgetPasswordRequest and RegisterRequest
 * each have a msgid field of their own.
 */
package com.solvonex.mm.model.user;

import com.solvonex.mm.model.BaseResponse;

public class MessageCodeResponse extends BaseResponse {

    public String mobile;
    public String msgid;
}
