/*
 * One reply or comment entry addressed to the user, holding author details, content and ids. Two
 * entries are equal when their id strings match.
 */
package com.solvonex.mm.model.person;

import java.io.Serializable;

public class PersonReplyMeResponse implements Serializable{

    public int type;
    public String user_id;
    public String username;
    public String photo;
    public String add_time;
    public String content;
    public String comment;
    public String level;
    public String pcomment;

    public String pid;
    public String fid;
    public String id;
    public String floor;
    /**
     * Reuses the NoteBook type nested in PersonGreatMeResponse for the linked notebook.
     */
    public PersonGreatMeResponse.NoteBook notebook;
    @Override
    public boolean equals(Object o) {
        boolean flag;
        // Only id is compared. Null or another type falls to Object.equals and yields false. This
        // entry's own id must be non-null, because equals is called on it.
        if (o instanceof PersonReplyMeResponse) {
            PersonReplyMeResponse resp = (PersonReplyMeResponse) o;
            flag = id.equals(resp.id);
        } else {
            flag = super.equals(o);
        }

        return flag;
    }
}
