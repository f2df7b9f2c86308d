/*
 * One activity entry, either filled field by field or copied from an OutDateActivityResponse.
 * Equality uses id together with the isOutDate flag.
 */
package com.solvonex.mm.model.user;

import java.io.Serializable;

public class MyActivityResponse implements Serializable {
    public String date;
    public String address;
    public String title;
    public String short_title;
    public String intro;
    public String city;
    public String path;
    public String resume;
    public String group_id;
    public String type;
    public boolean isOutDate = false;

    /**
     * Stays -1 until a caller sets it; neither constructor changes it.
     */
    public int showTxtType = -1;

    public int id;


    public MyActivityResponse() {

    }

    /**
     * Copies id, title, intro and short_title directly, cover_pic into path, and typename into
     * type. date, address, city, resume and group_id stay null, and isOutDate stays false.
     */
    public MyActivityResponse(OutDateActivityResponse data) {

        this.id = data.id;
        this.title = data.title;
        this.intro = data.intro;
        this.path = data.cover_pic;
        this.short_title = data.short_title;
        this.type = data.typename;
    }

    /**
     * Entries match only when both id and isOutDate agree, so id 5 with isOutDate true differs
     * from id 5 with false. Null or another type falls to Object.equals, which yields false.
     */
    @Override
    public boolean equals(Object o) {
        boolean flag;
        if (o != null && o instanceof MyActivityResponse) {
            MyActivityResponse resp = (MyActivityResponse) o;
            flag = (resp.id == id && resp.isOutDate == isOutDate);
        } else {
            flag = super.equals(o);
        }

        return flag;
    }
}
