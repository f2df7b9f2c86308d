package com.solvonex.mm.jpush.model;

import com.lidroid.xutils.db.annotation.Id;

/**
 * The type of a pushed message (dig, comment, call, order); state "1" = unread.
 */
public class JpushMsgType {

    @Id(column = "_id")
    public int id;
    public String type;
    public String state;
}
