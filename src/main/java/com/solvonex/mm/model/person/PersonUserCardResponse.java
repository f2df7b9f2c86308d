/*
 * Serializable public profile of a user: forum and notebook counts, grade and age as ints, and
 * identity and contact details as strings. Unlike PersonResponse, it carries no points or message
 * counters.
 */
package com.solvonex.mm.model.person;

import java.io.Serializable;

public class PersonUserCardResponse implements Serializable {

    public int age;
    public int forum_count;
    public int grade;
    public int notebook_count;
    public String id;
    public String birthday;
    public String address;
    public String nickname;
    public String level;
    public String phone;
    public String role_id;
    public String city_id;
    public String sex;
    public String intro;
    public String username;
    public String photo;
    public String sign;
}
