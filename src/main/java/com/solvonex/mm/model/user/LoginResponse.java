/*
 * Login result holding a token string and an InfoEntity with the account's profile and audit
 * fields. InfoEntity's toString prints every field, including the stored password value.
 */
package com.solvonex.mm.model.user;

import com.solvonex.mm.model.BaseResponse;

import java.io.Serializable;

public class LoginResponse extends BaseResponse {

    public InfoEntity userInfo;
    public String token;

    public static class InfoEntity implements Serializable {

        public String nickname;
        public String password;
        public String phone;
        public String status;
        public String headimg;
        public String area;
        public String createtime;
        public String createPerson;
        public String updatetime;
        public String updatePerson;
        /**
         * id is the only numeric field here. createtime and updatetime arrive as strings, unlike
         * the long createtime in RobCunstomerListResponse.
         */
        public int id;
        public String username;

        @Override
        public String toString() {
            // Prints all 12 InfoEntity fields with id first and string values single-quoted. For
            // example, id 12 prints as id=12 and a null nickname as nickname='null'.
            return "InfoEntity{" +
                    "id=" + id +
                    ", username='" + username + '\'' +
                    ", nickname='" + nickname + '\'' +
                    ", password='" + password + '\'' +
                    ", phone='" + phone + '\'' +
                    ", status='" + status + '\'' +
                    ", headimg='" + headimg + '\'' +
                    ", area='" + area + '\'' +
                    ", createtime='" + createtime + '\'' +
                    ", createPerson='" + createPerson + '\'' +
                    ", updatetime='" + updatetime + '\'' +
                    ", updatePerson='" + updatePerson + '\'' +
                    '}';
        }
    }
}
