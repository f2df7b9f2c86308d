/*
 * Result of entering a house detail page: a message, the shop, a sign-in status and the agent
 * name, with toString listing all four fields.
 */
package com.solvonex.mm.model;

import java.io.Serializable;

/**
 * 登陆进入房屋详情返回的值
 */
public class EnterHouseResponse implements Serializable {

    public String message;

    /**
     * 门店信息
     */
    public String shop;

    /**
     * 签到状态
     */
    public int status;

    /**
     * 经纪人名字
     */
    public String name;


    @Override
    public String toString() {
        return "EnterHouseResponse{" +
                "message='" + message + '\'' +
                ", shop='" + shop + '\'' +
                ", status=" + status +
                ", name='" + name + '\'' +
                '}';
    }
}
