/*
 * A collected entry with cover, thumbnail, user details, time and title.
 */
package com.solvonex.mm.model.person;

public class PersonMyCollectResponse extends BaseCollectResponse{

    public int nid;
    public String cover;
    public String level;
    public String thumbnail;
    public String uid;
    public String username;
    public String photo;
    public String add_time;
    public String title;

    @Override
    public boolean equals(Object o) {
        // Equality uses nid, not the inherited id, so entries with different ids but the same nid
        // still match.
        return (o != null && o instanceof PersonMyCollectResponse)?nid == ((PersonMyCollectResponse) o).nid:super.equals(o);
    }
}
