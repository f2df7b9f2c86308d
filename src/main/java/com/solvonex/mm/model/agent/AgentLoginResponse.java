/*
 * Login response holding a shop number, a token and an InfoEntity block of account details. It
 * extends BaseResponse, and both the outer and inner class build their own toString.
 */
package com.solvonex.mm.model.agent;

import com.solvonex.mm.model.BaseResponse;

import java.io.Serializable;

/**
 * 经纪人登录反馈参数
 */
public class AgentLoginResponse extends BaseResponse {

    public String shopno;
    public String token;
    public InfoEntity adminInfo;

    /**
     * Only shopno and token are printed here; adminInfo and anything inherited from BaseResponse
     * are left out of this string.
     */
    @Override
    public String toString() {
        return "AgentLoginResponse{" +
                "shopno='" + shopno + '\'' +
                ", token='" + token + '\'' +
                '}';
    }

    /**
     * Account details nested under adminInfo. Note that agencyNo is an int here, while
     * AgentEvaluateRequest sends its agencyNo as a String.
     */
    public static class InfoEntity implements Serializable {
        public int id;
        public String username;
        public String password;
        public String phone;
        public String status;
        public String headimg;
        public String area;
        public String createtime;
        public String createPerson;
        public String updatetime;
        public String updatePerson;
        public String truename;
        public String usertype;
        public int agencyNo;

        /**
         * Lists every field in declaration order.
         */
        @Override
        public String toString() {
            return "InfoEntity{" +
                    "id=" + id +
                    ", username='" + username + '\'' +
                    ", password='" + password + '\'' +
                    ", phone='" + phone + '\'' +
                    ", status='" + status + '\'' +
                    ", headimg='" + headimg + '\'' +
                    ", area='" + area + '\'' +
                    ", createtime='" + createtime + '\'' +
                    ", createPerson='" + createPerson + '\'' +
                    ", updatetime='" + updatetime + '\'' +
                    ", updatePerson='" + updatePerson + '\'' +
                    ", truename='" + truename + '\'' +
                    ", usertype='" + usertype + '\'' +
                    ", agencyNo=" + agencyNo +
                    '}';
        }
    }
}
