/*
 * One at-me entry: time, content and status, plus the ids, level, photo and username involved, all
 * as strings.
 */
package com.solvonex.mm.model.person;

import java.io.Serializable;

public class PersonAtMeResponse implements Serializable{
    public String datetime;
    public String content;
    public String status;
    public String fid;
    public String id;
    public String uid;
    public String level;
    public String photo;
    public String username;
}
