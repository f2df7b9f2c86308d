/*
 * Registration form: mobile, password, validation code and a msgid.
 */
package com.solvonex.mm.model.user;

import java.io.Serializable;

public class RegisterRequest implements Serializable {

    public String password;
    public String mobile;

    public String msgid;
    public String validateCode;

}
