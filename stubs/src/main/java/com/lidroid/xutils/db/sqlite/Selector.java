// Stand-in for xUtils 2's Selector, made generic (Selector<T>) so that DbUtils.findAll returns a
// List<T>: which rows of an entity's table to read, and in which order. Values become query
// parameters; columns and operators are the caller's.
package com.lidroid.xutils.db.sqlite;

public class Selector<T> {

    private final Class<T> entityType;
    private String whereClause;
    private String whereArg;
    private String orderBy;

    private Selector(Class<T> entityType) {
        this.entityType = entityType;
    }

    public static <T> Selector<T> from(Class<T> entityType) {
        return new Selector<>(entityType);
    }

    public Selector<T> where(String column, String op, Object value) {
        whereClause = '"' + column + "\" " + op + " ?";
        whereArg = String.valueOf(value);
        return this;
    }

    public Selector<T> orderBy(String column, boolean desc) {
        orderBy = '"' + column + '"' + (desc ? " DESC" : "");
        return this;
    }

    public Class<T> getEntityType() {
        return entityType;
    }

    /** The SELECT over the table, with a ? for the value of getWhereArgs(). */
    public String toSql(String table) {
        return "SELECT * FROM \"" + table + '"'
                + (whereClause != null ? " WHERE " + whereClause : "")
                + (orderBy != null ? " ORDER BY " + orderBy : "");
    }

    public String[] getWhereArgs() {
        return whereClause != null ? new String[] {whereArg} : null;
    }
}
