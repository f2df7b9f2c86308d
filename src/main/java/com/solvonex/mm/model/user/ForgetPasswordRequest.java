/*
 * Password-reset form holding the mobile, the new password twice, a validation code and a message
 * id, plus a user type fixed when the object is created.
 */
package com.solvonex.mm.model.user;

import com.solvonex.mm.AppConfig;

import java.io.Serializable;

public class ForgetPasswordRequest implements Serializable {

    public int userType;
    public String msgid;
    public String mobile;
    public String password;
    public String repassword;
    public String validateCode;

    public ForgetPasswordRequest() {
        // Set to 1 when AppConfig.isAgent() is true at construction and to 2 otherwise; it is not
        // re-evaluated later.
        userType = AppConfig.isAgent() ? 1 : 2;
    }
}
