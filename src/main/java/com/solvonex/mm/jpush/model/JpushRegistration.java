package com.solvonex.mm.jpush.model;

import com.lidroid.xutils.db.annotation.Id;

/**
 * A push registration id; reg_state "2" = not yet sent to the server, "1" = sent.
 */
public class JpushRegistration {

    @Id(column = "_id")
    public int id;
    public String reg_id;
    public String reg_state;
}
