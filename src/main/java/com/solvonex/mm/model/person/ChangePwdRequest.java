/*
 * Post body for changing a password, carrying mobile, uid, password, newpassword and repassword as
 * entered.
 */
package com.solvonex.mm.model.person;

import com.solvonex.mm.model.BasePostRequest;

public class ChangePwdRequest extends BasePostRequest{
    public String mobile;
    public String newpassword;
    public String uid;
    public String password;
    public String repassword;
}
