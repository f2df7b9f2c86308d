// Stand-in for xUtils 2's DbUtils: entities kept in SQLite (android.database.sqlite), one table
// per entity class, created on first use. Mapped fields: the non-static, non-transient fields of
// the class and its superclasses whose type is String, int, long, boolean, float or double (or
// their boxes); @Column / @Id give a column name, else the field name is used. The id is the @Id
// field, else a field named "_id" or "id"; an int or long id is given by the database on save.
// findAll returns an empty list (never null) when no row matches. Values are always parameters.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps only String, number and boolean fields, where xUtils 2 also stores types such as Date and
 * byte[]; fields of other types are skipped here without error.
 */
public class DbUtils {

    private final SQLiteDatabase mDb;
    private final Map<Class<?>, EntityTable> mTables = new HashMap<>();

    private DbUtils(SQLiteDatabase db) {
        mDb = db;
    }

    /**
     * Opens a new DbUtils on every call, whereas xUtils 2 keeps and reuses one instance per
     * database name.
     */
    public static DbUtils create(Context context, String dbName) {
        return new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
    }

    /** Inserts the entity; an unset int/long id is then filled in. */
    public synchronized void save(Object entity) throws DbException {
        try {
            EntityTable table = table(entity.getClass());
            ContentValues values = table.values(entity);
            // Fills in the generated id on save, which in xUtils 2 only saveBindingId does; its
            // plain save leaves the entity's id field as it was.
            boolean generateId = table.autoId() && !table.hasId(entity);
            if (generateId) {
                values.remove(table.idColumn);
            }
            long rowId = mDb.insertOrThrow(table.quotedName(), null, values);
            if (generateId) {
                table.id.set(entity, table.id.getType() == long.class || table.id.getType() == Long.class
                        ? (Object) rowId : (Object) (int) rowId);
            }
        } catch (SQLException | ReflectiveOperationException e) {
            throw new DbException(e);
        }
    }

    /** Writes every column of the row with the entity's id. */
    public synchronized void update(Object entity) throws DbException {
        try {
            EntityTable table = table(entity.getClass());
            ContentValues values = table.values(entity);
            // Takes no column names and always writes every mapped column, unlike xUtils 2's
            // update(entity, String...), which can limit the columns written.
            values.remove(table.idColumn);
            mDb.update(table.quotedName(), values, table.idWhere(), table.idArgs(entity));
        } catch (SQLException | ReflectiveOperationException e) {
            throw new DbException(e);
        }
    }

    public synchronized <T> List<T> findAll(Selector<T> selector) throws DbException {
        try {
            // Creates a missing table and so returns an empty list, where xUtils 2's findAll
            // returns null when the entity's table does not exist.
            EntityTable table = table(selector.getEntityType());
            Constructor<T> constructor = selector.getEntityType().getDeclaredConstructor();
            constructor.setAccessible(true);
            List<T> result = new ArrayList<>();
            try (Cursor cursor = mDb.rawQuery(selector.toSql(table.name), selector.getWhereArgs())) {
                while (cursor.moveToNext()) {
                    T entity = constructor.newInstance();
                    table.read(cursor, entity);
                    result.add(entity);
                }
            }
            return result;
        } catch (SQLException | ReflectiveOperationException e) {
            throw new DbException(e);
        }
    }

    /** The table of the class, created if it does not exist yet. */
    private EntityTable table(Class<?> type) {
        EntityTable table = mTables.get(type);
        if (table == null) {
            table = new EntityTable(type);
            mDb.execSQL(table.createSql());
            mTables.put(type, table);
        }
        return table;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return null;
    }

    private static final class EntityTable {
        final String name;
        final List<Field> fields = new ArrayList<>();
        final List<String> columns = new ArrayList<>();
        Field id;
        String idColumn;

        EntityTable(Class<?> type) {
            Table table = type.getAnnotation(Table.class);
            name = table != null ? table.name() : type.getSimpleName();
            Field namedId = null;
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || sqlType(field.getType()) == null) {
                        continue;
                    }
                    field.setAccessible(true);
                    Id idAnnotation = field.getAnnotation(Id.class);
                    Column column = field.getAnnotation(Column.class);
                    String columnName = idAnnotation != null ? idAnnotation.column()
                            : column != null ? column.column() : field.getName();
                    if (idAnnotation != null && id == null) {
                        id = field;
                        idColumn = columnName;
                    } else if (namedId == null && (columnName.equals("_id") || columnName.equals("id"))) {
                        namedId = field;
                    }
                    fields.add(field);
                    columns.add(columnName);
                }
            }
            if (id == null && namedId != null) {
                id = namedId;
                idColumn = columns.get(fields.indexOf(namedId));
            }
        }

        String quotedName() {
            return '"' + name + '"';
        }

        boolean autoId() {
            Class<?> type = id == null ? null : id.getType();
            return type == int.class || type == Integer.class || type == long.class || type == Long.class;
        }

        boolean hasId(Object entity) throws IllegalAccessException {
            Object value = id.get(entity);
            return value != null && !(value instanceof Number && ((Number) value).longValue() == 0);
        }

        String createSql() {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quotedName()).append(" (");
            for (int i = 0; i < fields.size(); i++) {
                Field field = fields.get(i);
                sql.append(i > 0 ? ", " : "").append('"').append(columns.get(i)).append("\" ");
                if (field == id) {
                    sql.append(autoId() ? "INTEGER PRIMARY KEY AUTOINCREMENT" : sqlType(field.getType()) + " PRIMARY KEY");
                } else {
                    sql.append(sqlType(field.getType()));
                }
            }
            return sql.append(')').toString();
        }

        String idWhere() throws DbException {
            if (id == null) {
                throw new DbException("no id in " + name);
            }
            return '"' + idColumn + "\" = ?";
        }

        String[] idArgs(Object entity) throws IllegalAccessException {
            return new String[] {String.valueOf(id.get(entity))};
        }

        ContentValues values(Object entity) throws IllegalAccessException {
            ContentValues values = new ContentValues();
            for (int i = 0; i < fields.size(); i++) {
                String column = columns.get(i);
                Object value = fields.get(i).get(entity);
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(column, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(column, ((Number) value).longValue());
                } else {
                    values.put(column, (String) value);
                }
            }
            return values;
        }

        void read(Cursor cursor, Object entity) throws IllegalAccessException {
            for (int i = 0; i < fields.size(); i++) {
                int index = cursor.getColumnIndex(columns.get(i));
                Field field = fields.get(i);
                Class<?> type = field.getType();
                if (index < 0 || (cursor.isNull(index) && type.isPrimitive())) {
                    continue;
                }
                Object value;
                if (cursor.isNull(index)) {
                    value = null;
                } else if (type == String.class) {
                    value = cursor.getString(index);
                } else if (type == int.class || type == Integer.class) {
                    value = cursor.getInt(index);
                } else if (type == long.class || type == Long.class) {
                    value = cursor.getLong(index);
                } else if (type == boolean.class || type == Boolean.class) {
                    value = cursor.getInt(index) != 0;
                } else if (type == float.class || type == Float.class) {
                    value = cursor.getFloat(index);
                } else {
                    value = cursor.getDouble(index);
                }
                field.set(entity, value);
            }
        }
    }
}
