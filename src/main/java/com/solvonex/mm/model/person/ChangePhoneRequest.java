/*
 * Fields for changing a phone number: message id, current mobile, password, new mobile and
 * validation code.
 */
package com.solvonex.mm.model.person;

import java.io.Serializable;

public class ChangePhoneRequest implements Serializable{
        public String msgid;
        public String mobile;
        public String password;
        public String newmobile;
        public String validateCode;
}
