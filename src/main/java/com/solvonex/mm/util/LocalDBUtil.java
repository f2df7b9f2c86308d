/*
 * Opens the local judgment.db through xUtils and reads JpushMsgType rows from it, filtered by
 * their state column.
 */
package com.solvonex.mm.util;

import android.content.Context;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.solvonex.mm.jpush.model.JpushMsgType;
import com.solvonex.mm.util.pay.LogUtils;

import java.util.List;

public class LocalDBUtil {

    private static final String DB_NAME = "judgment.db";

    public static DbUtils getJudgmentDB(Context context) {
        return DbUtils.create(context, DB_NAME);
    }

    /**
     * The message types in that state; null when the database can't be read.
     */
    public static List<JpushMsgType> queryMsgTypeState(DbUtils db, String state) {
        try {
            return db.findAll(Selector.from(JpushMsgType.class).where("state", "=", state));
        } catch (DbException e) {
            LogUtils.i("queryMsgTypeState: " + e);
            return null;
        }
    }
}
