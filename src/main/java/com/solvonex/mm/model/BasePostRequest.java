/*
 * Adds the signed-in user's id and token, read from AppConfig when each request object is created.
 */
package com.solvonex.mm.model;

import com.solvonex.mm.AppConfig;

public class BasePostRequest extends BaseRequest {
    /**
     * 用户id
     */
    public String uid = AppConfig.uid;

    public String token = AppConfig.token;

    public String createPerson = AppConfig.uid;
}
