/*
 * Holds two UserInfoBean records, adminInfo and userInfo, which share one shape. The bean keeps
 * both headImg and headimg, separate fields that differ only in case, and toString prints both.
 */
package com.solvonex.mm.model;

public class UserCenterResponse {

    public UserInfoBean adminInfo;
    public UserInfoBean userInfo;

    public static class UserInfoBean {

        public int id;
        public String nickname;
        public String headImg;
        public String headimg;
        public int sex;
        public String age;

        @Override
        public String toString() {
            return "UserInfoBean{" +
                    "id=" + id +
                    ", nickname='" + nickname + '\'' +
                    ", headImg='" + headImg + '\'' +
                    ", headimg='" + headimg + '\'' +
                    ", sex=" + sex +
                    ", age='" + age + '\'' +
                    '}';
        }
    }


}
