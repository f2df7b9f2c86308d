/*
 * Profile update fields, where sex is numeric while age is text.
 */
package com.solvonex.mm.model;

public class UpdateUserInfoRequest extends BaseRequest {

    public String age;
    public String headImg;
    public String nickname;
    public int sex;
    public String uid;
}
