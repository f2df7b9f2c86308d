/*
 * Adds a numeric uid to the common request fields.
 */
package com.solvonex.mm.model;

public class UserCenterRequest extends BaseRequest {

    public int uid;
}
