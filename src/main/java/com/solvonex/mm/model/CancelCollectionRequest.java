package com.solvonex.mm.model;

/**
 * 取消收藏的房屋信息
 */
public class CancelCollectionRequest extends BasePostRequest {
        //这里删除收藏使用id

    public int id;

}
