/*
 * Serializable profile of the signed-in user: identity and contact strings, grade, points and
 * experience counters, sign-in state, and per-category message counts. toString renders all 25
 * fields on one line.
 */
package com.solvonex.mm.model.person;

import java.io.Serializable;

public class PersonResponse implements Serializable {

    public int next_grade;

    public String id;
    public String username;
    public String nickname;
    public String sex;
    public String birthday;
    public String phone;
    public String level;
    public String role_id;
    public String city_id;
    public int grade;
    public int points;
    public int exper;
    public String address;
    public String photo;
    public int age;
    public int is_signin;
    public int signin_days;
    public String intro;
    public String sign;
    /**
     * msg is a separate field; nothing here sums it from msg_call, msg_comment, msg_dig or
     * msg_order.
     */
    public int msg;
    public int msg_call;
    public int msg_comment;
    public int msg_dig;
    public int msg_order;


    @Override
    public String toString() {
        // String fields are wrapped in single quotes and int fields are not. For example, id "7"
        // and grade 3 print as id='7' and grade=3, and a null string prints as 'null'. next_grade
        // is printed after sign, not in declaration order.
        return "PersonResponse{" +
                "id='" + id + '\'' +
                ", username='" + username + '\'' +
                ", nickname='" + nickname + '\'' +
                ", sex='" + sex + '\'' +
                ", birthday='" + birthday + '\'' +
                ", phone='" + phone + '\'' +
                ", level='" + level + '\'' +
                ", role_id='" + role_id + '\'' +
                ", city_id='" + city_id + '\'' +
                ", grade=" + grade +
                ", points=" + points +
                ", exper=" + exper +
                ", address='" + address + '\'' +
                ", photo='" + photo + '\'' +
                ", age=" + age +
                ", is_signin=" + is_signin +
                ", signin_days=" + signin_days +
                ", intro='" + intro + '\'' +
                ", sign='" + sign + '\'' +
                ", next_grade=" + next_grade +
                ", msg=" + msg +
                ", msg_call=" + msg_call +
                ", msg_comment=" + msg_comment +
                ", msg_dig=" + msg_dig +
                ", msg_order=" + msg_order +
                '}';
    }
}
