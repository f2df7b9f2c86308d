package com.solvonex.mm.model;

/**
 * Sends uid and token from BasePostRequest along with oid, fid, num and type.
 */
public class ShangRequest  extends BasePostRequest  {
    public int oid;//用户 id

    public int fid;//个人 id

    public int num;//赞赏数量

    public int type;// 类型 1 新房 2 二手房
}
