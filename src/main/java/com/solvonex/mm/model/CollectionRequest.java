package com.solvonex.mm.model;

/**
 * 收藏房屋的关系
 */
public class CollectionRequest  extends BasePostRequest {

    // 房屋编号
    public String rno;
}
