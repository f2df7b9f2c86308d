/*
 * Verification-code request with mobile, code, uid, password and obj_id, all strings, also marked
 * Serializable.
 */
package com.solvonex.mm.model.user;

import com.solvonex.mm.model.BaseRequest;

import java.io.Serializable;

public class MessageCodeRequest extends BaseRequest implements Serializable {

    public String mobile;
    public String code;
    public String uid;
    public String password;
    public String obj_id;

}
