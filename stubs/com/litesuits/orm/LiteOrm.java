/*
 * Replacement for LiteOrm (an Android ORM that no registry serves): stores the app's annotated
 * entities (storage/*) in Android's SQLite through a SQLiteOpenHelper. Each class maps to the table
 * its @Table names, each non-static, non-transient field to the column its @Column names (else the
 * field's name); strings, numbers and booleans take SQLite's own types, any other Serializable value
 * (such as Area's nested lists) is stored as a serialized BLOB. Tables are created on first use;
 * values always travel as SQL parameters (ContentValues, '?' arguments).
 */
package com.litesuits.orm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.enums.AssignType;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiteOrm {

    private final SQLiteOpenHelper helper;
    private final Map<Class<?>, Entity> entities = new HashMap<>();

    private LiteOrm(Context context, String dbName) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // tables are made when an entity class is first used
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** One database file. The app's entities hold no relations to other entities to follow. */
    public static LiteOrm newCascadeInstance(Context context, String dbName) {
        // This stub returns a plain instance that follows no relations, unlike LiteOrm, whose
        // cascade instance also saves, queries and deletes the entities linked through its mapping
        // annotations.
        return new LiteOrm(context, dbName);
    }

    /** Inserts, or replaces the row with the same primary key. Returns the row id, -1 on failure. */
    public long save(Object entity) {
        return write(entity);
    }

    public int save(Collection<?> list) {
        return writeAll(list);
    }

    /** Deletes every row of the class's table. */
    public int deleteAll(Class<?> claxx) {
        Entity e = entity(claxx);
        return db().delete(quote(e.table), null, null);
    }

    public <T> ArrayList<T> query(Class<T> claxx) {
        return query(new QueryBuilder<>(claxx));
    }

    public <T> ArrayList<T> query(QueryBuilder<T> builder) {
        Entity e = entity(builder.getQueryClass());
        ArrayList<T> list = new ArrayList<>();
        Cursor cursor = db().query(quote(e.table), null, builder.getWhere(), builder.getWhereArgs(),
                null, null, null);
        try {
            while (cursor.moveToNext()) {
                list.add(builder.getQueryClass().cast(e.read(cursor)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private long write(Object entity) {
        Entity e = entity(entity.getClass());
        boolean autoKey = e.key != null && e.key.auto && isUnset(e.key.get(entity));
        ContentValues values = e.values(entity, !autoKey);
        long rowId = db().insertWithOnConflict(quote(e.table), null, values, SQLiteDatabase.CONFLICT_REPLACE);
        if (autoKey && rowId != -1) {
            e.key.setId(entity, rowId);
        }
        return rowId;
    }

    private int writeAll(Collection<?> list) {
        if (list == null || list.isEmpty()) {
            return 0;
        }
        SQLiteDatabase db = db();
        int count = 0;
        db.beginTransaction();
        try {
            for (Object entity : list) {
                if (write(entity) != -1) {
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    private static boolean isUnset(Object key) {
        return key == null || (key instanceof Number && ((Number) key).longValue() == 0);
    }

    private SQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    private synchronized Entity entity(Class<?> claxx) {
        Entity e = entities.get(claxx);
        if (e == null) {
            e = new Entity(claxx);
            // This stub only runs CREATE TABLE IF NOT EXISTS, so a field added to an entity after
            // its table exists gets no column, and every insert that includes it returns -1.
            // LiteOrm instead checks an existing table and adds the missing columns.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(e.table)).append(" (");
            for (int i = 0; i < e.properties.size(); i++) {
                Property p = e.properties.get(i);
                sql.append(i == 0 ? "" : ", ").append(quote(p.column)).append(' ').append(p.sqlType);
                if (p == e.key) {
                    sql.append(" PRIMARY KEY").append(p.auto ? " AUTOINCREMENT" : "");
                }
            }
            sql.append(')');
            db().execSQL(sql.toString());
            entities.put(claxx, e);
        }
        return e;
    }

    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    /** The table of one entity class and its columns. */
    private static class Entity {
        final Class<?> claxx;
        final String table;
        final List<Property> properties = new ArrayList<>();
        Property key;

        Entity(Class<?> claxx) {
            this.claxx = claxx;
            Table t = claxx.getAnnotation(Table.class);
            table = t != null ? t.value() : claxx.getSimpleName();
            for (Class<?> c = claxx; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()) {
                        continue;
                    }
                    Property p = new Property(f);
                    properties.add(p);
                    if (key == null && f.getAnnotation(PrimaryKey.class) != null) {
                        key = p;
                    }
                }
            }
        }

        ContentValues values(Object entity, boolean withKey) {
            ContentValues values = new ContentValues();
            for (Property p : properties) {
                if (p != key || withKey) {
                    p.put(values, entity);
                }
            }
            return values;
        }

        Object read(Cursor cursor) {
            Object entity = newInstance(claxx);
            for (Property p : properties) {
                int index = cursor.getColumnIndex(p.column);
                if (index >= 0) {
                    p.read(cursor, index, entity);
                }
            }
            return entity;
        }

        /**
         * Entities need not have a no-argument constructor (Kinsfolk, Video and Area have none): the
         * one with the fewest parameters is called with empty values, and the stored columns then
         * overwrite the fields.
         */
        private static Object newInstance(Class<?> claxx) {
            Constructor<?> best = null;
            for (Constructor<?> c : claxx.getDeclaredConstructors()) {
                if (best == null || c.getParameterTypes().length < best.getParameterTypes().length) {
                    best = c;
                }
            }
            try {
                Class<?>[] types = best.getParameterTypes();
                Object[] args = new Object[types.length];
                for (int i = 0; i < types.length; i++) {
                    args[i] = emptyValue(types[i]);
                }
                best.setAccessible(true);
                return best.newInstance(args);
            } catch (Exception ex) {
                throw new RuntimeException("cannot create " + claxx.getName(), ex);
            }
        }

        private static Object emptyValue(Class<?> type) {
            if (type == boolean.class) return false;
            if (type == char.class) return '\0';
            if (type == byte.class) return (byte) 0;
            if (type == short.class) return (short) 0;
            if (type == int.class) return 0;
            if (type == long.class) return 0L;
            if (type == float.class) return 0f;
            if (type == double.class) return 0d;
            return null;
        }
    }

    /** One field and its column. */
    private static class Property {
        final Field field;
        final String column;
        final String sqlType;
        final boolean auto;

        Property(Field field) {
            this.field = field;
            field.setAccessible(true);
            Column c = field.getAnnotation(Column.class);
            column = c != null ? c.value() : field.getName();
            PrimaryKey pk = field.getAnnotation(PrimaryKey.class);
            auto = pk != null && pk.value() == AssignType.AUTO_INCREMENT;
            sqlType = sqlType(field.getType());
        }

        private static String sqlType(Class<?> t) {
            if (t == String.class) return "TEXT";
            if (isInteger(t) || t == boolean.class || t == Boolean.class) return "INTEGER";
            if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
            return "BLOB";
        }

        private static boolean isInteger(Class<?> t) {
            return t == int.class || t == Integer.class || t == long.class || t == Long.class
                    || t == short.class || t == Short.class || t == byte.class || t == Byte.class;
        }

        Object get(Object entity) {
            try {
                return field.get(entity);
            } catch (IllegalAccessException ex) {
                throw new RuntimeException(ex);
            }
        }

        void setId(Object entity, long id) {
            Class<?> t = field.getType();
            set(entity, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
        }

        private void set(Object entity, Object value) {
            try {
                field.set(entity, value);
            } catch (IllegalAccessException ex) {
                throw new RuntimeException(ex);
            }
        }

        void put(ContentValues values, Object entity) {
            Object v = get(entity);
            if (v == null) {
                values.putNull(column);
            } else if (v instanceof String) {
                values.put(column, (String) v);
            } else if (v instanceof Boolean) {
                values.put(column, (Boolean) v ? 1 : 0);
            } else if (v instanceof Float || v instanceof Double) {
                values.put(column, ((Number) v).doubleValue());
            } else if (isInteger(v.getClass())) {
                values.put(column, ((Number) v).longValue());
            } else if (v instanceof byte[]) {
                values.put(column, (byte[]) v);
            } else {
                values.put(column, serialize(v));
            }
        }

        void read(Cursor cursor, int index, Object entity) {
            Class<?> t = field.getType();
            if (cursor.isNull(index)) {
                if (!t.isPrimitive()) {
                    set(entity, null);
                }
                return;
            }
            Object v;
            if (t == String.class) v = cursor.getString(index);
            else if (t == boolean.class || t == Boolean.class) v = cursor.getLong(index) != 0;
            else if (t == int.class || t == Integer.class) v = cursor.getInt(index);
            else if (t == long.class || t == Long.class) v = cursor.getLong(index);
            else if (t == short.class || t == Short.class) v = cursor.getShort(index);
            else if (t == byte.class || t == Byte.class) v = (byte) cursor.getInt(index);
            else if (t == float.class || t == Float.class) v = cursor.getFloat(index);
            else if (t == double.class || t == Double.class) v = cursor.getDouble(index);
            else if (t == byte[].class) v = cursor.getBlob(index);
            else v = deserialize(cursor.getBlob(index));
            set(entity, v);
        }

        private static byte[] serialize(Object v) {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                out.writeObject(v);
                out.close();
                return bytes.toByteArray();
            } catch (IOException ex) {
                throw new RuntimeException("cannot store " + v.getClass().getName(), ex);
            }
        }

        private static Object deserialize(byte[] blob) {
            try {
                ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(blob));
                try {
                    return in.readObject();
                } finally {
                    in.close();
                }
            } catch (IOException | ClassNotFoundException ex) {
                throw new RuntimeException("cannot read a stored value", ex);
            }
        }
    }
}
