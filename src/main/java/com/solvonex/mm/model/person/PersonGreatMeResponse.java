/*
 * One GreatMe entry with id, oid, user_id, from and pid, plus suggestion text, level, time, int
 * type and an optional notebook. Entries compare equal by string id.
 */
package com.solvonex.mm.model.person;

import java.io.Serializable;

public class PersonGreatMeResponse implements Serializable{

    public String id;
    public String oid;
    public String suggest;
    public String user_id;
    public String from;
    public String level;
    public String add_time;
    public int type;
    public String username;
    public String from_name;
    public String photo;
    public String obj;
    public String pid;
    public NoteBook notebook;

    public static class NoteBook implements Serializable{
        public int nid;
        public String notecover;
        public String notename;
        public String noteuser;
    }

    @Override
    public boolean equals(Object obj) {
        if(obj == null || !(obj instanceof PersonGreatMeResponse)){
            return super.equals(obj);
        }

        PersonGreatMeResponse other = (PersonGreatMeResponse) obj ;

        // Matching uses String.equals, so two separate "12" id strings match. Null or foreign
        // arguments fall to Object.equals instead.
        return this.id.equals(other.id);
    }
}
