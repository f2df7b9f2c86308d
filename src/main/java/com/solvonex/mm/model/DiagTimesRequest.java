package com.solvonex.mm.model;

/**
 * 	二手房-统计点击微信或电话的次数
 *
 "name": "名字",
 "phone": "电话信息",
 "houseid": "房子编号",
 "housename": "楼盘名字",
 "layout": "房型",
 "houseprice": "价格",
 "type": 点击类型 点击类型（0：电话，1：微信）
 *
 */
public class DiagTimesRequest extends BaseRequest {
    /**
     * This extends BaseRequest, not BasePostRequest, so no uid or token is sent.
     */
    public String name;
    public String phone;
    public String houseid;
    public String housename;
    public String layout;
    public String houseprice;
    /**
     * 点击类型（0：电话，1：微信）
     */
    public int type;
}
