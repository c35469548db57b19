package com.belriza.chongdong.utils;

import android.content.Context;

import com.litesuits.orm.LiteOrm;
import com.litesuits.orm.db.assit.QueryBuilder;

import java.util.List;

/**
 * The app's local database (the storage/* entities) through LiteOrm. createLiteOrm must run
 * first; Global.onCreate does it.
 */
public class LiteOrmDBUtil {
    public static final String DB_NAME = "chongdong.db";
    private static LiteOrm liteOrm;

    public static void createLiteOrm(Context context) {
        if (liteOrm == null) {
            liteOrm = LiteOrm.newCascadeInstance(context, DB_NAME);
        }
    }

    /**
     * Stores one entity; a row with the same primary key is replaced.
     */
    public static <T> void insert(T t) {
        liteOrm.save(t);
    }

    public static <T> void insertAll(List<T> list) {
        liteOrm.save(list);
    }

    public static <T> List<T> getQueryAll(Class<T> cla) {
        return liteOrm.query(cla);
    }

    /**
     * Rows whose column field equals value[0], e.g. ("area_parent_id", {"1"}).
     */
    public static <T> List<T> getQueryByWhere(Class<T> cla, String field, String[] value) {
        return liteOrm.query(new QueryBuilder<>(cla).where(field + "=?", (Object[]) value));
    }

    public static <T> void deleteAll(Class<T> cla) {
        liteOrm.deleteAll(cla);
    }
}
