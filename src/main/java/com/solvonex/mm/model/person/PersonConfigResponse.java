/*
 * Profile data for a user: name, sex, level, sign, intro, age, photo, grade and forum count.
 */
package com.solvonex.mm.model.person;

public class PersonConfigResponse {
    public String username;
    public String sex;
    public String level;
    public String sign;
    public String intro;
    public int id;
    public int forum_count;
    public int age;
    public String photo;
    public int grade;
}
