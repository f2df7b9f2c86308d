/*
 * Upload request pairing a uid and a token string with a local File.
 */
package com.solvonex.mm.model.user;

import com.solvonex.mm.model.BaseRequest;

import java.io.File;
import java.io.Serializable;

public class PersonFaceRequest extends BaseRequest implements Serializable {

    public String uid;
    public String token;
    public File file;

}
