/*
 * Signed-in vote request with pid, oid, a suggest code, and from and to user ids.
 */
package com.solvonex.mm.model;

public class ZanCaiRequest extends BasePostRequest {
    public int pid;



    public int oid;

    public int suggest;//1 赞 2 踩

    public String from;

    public String to_user_id;
}
