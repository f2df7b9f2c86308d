package com.solvonex.mm.jpush.model;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;

/**
 * A logout to tell the server; state "2" = not yet sent, "1" = sent.
 */
public class LogoutModel {

    @Id(column = "_id")
    public int id;
    public String uid;
    public String token;
    @Column(column = "logout_state")
    public String state;
}
