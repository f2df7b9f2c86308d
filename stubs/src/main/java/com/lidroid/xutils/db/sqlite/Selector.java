// Stand-in for xUtils 2's Selector, made generic (Selector<T>) so that DbUtils.findAll returns a
// List<T>: which rows of an entity's table to read, and in which order. Values become query
// parameters; columns and operators are the caller's.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class Selector<T> {

    private final Class<T> entityType;
    private final StringBuilder whereClause = new StringBuilder();
    private final List<String> whereArgs = new ArrayList<>();
    private String orderBy;

    private Selector(Class<T> entityType) {
        this.entityType = entityType;
    }

    public static <T> Selector<T> from(Class<T> entityType) {
        return new Selector<>(entityType);
    }

    public Selector<T> where(String column, String op, Object value) {
        whereClause.setLength(0);
        whereArgs.clear();
        return and(column, op, value);
    }

    public Selector<T> and(String column, String op, Object value) {
        if (whereClause.length() > 0) {
            whereClause.append(" AND ");
        }
        whereClause.append('"').append(column).append("\" ").append(op).append(" ?");
        whereArgs.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value));
        return this;
    }

    public Selector<T> orderBy(String column, boolean desc) {
        orderBy = '"' + column + '"' + (desc ? " DESC" : "");
        return this;
    }

    public Class<T> getEntityType() {
        return entityType;
    }

    /** The SELECT over the table, with a ? for each of getWhereArgs(). */
    public String toSql(String table) {
        return "SELECT * FROM \"" + table + '"'
                + (whereClause.length() > 0 ? " WHERE " + whereClause : "")
                + (orderBy != null ? " ORDER BY " + orderBy : "");
    }

    public String[] getWhereArgs() {
        return whereArgs.toArray(new String[0]);
    }
}
