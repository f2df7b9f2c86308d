/*
 * Serializable activity record that MyActivityResponse's copy constructor reads: it takes id,
 * title, short_title, intro, cover_pic and typename. Here type and group_id are ints.
 */
package com.solvonex.mm.model.user;

import java.io.Serializable;

public class OutDateActivityResponse implements Serializable {
    public int id;
    public String title;
    public String short_title;
    public String intro;
    public int type;
    public String add_time;
    public String typename;
    public String address;
    public String cover_pic;
    public String city;
    public String resume;
    public int group_id;
}
