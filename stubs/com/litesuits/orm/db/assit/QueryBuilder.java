/*
 * Part of the LiteOrm replacement (the ORM is served by no registry): a query on one entity class,
 * built from where clauses with '?' placeholders whose values travel as SQL parameters.
 * LiteOrm.query(QueryBuilder) runs it.
 */
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {

    private final Class<T> queryClass;
    private final StringBuilder where = new StringBuilder();
    private final List<String> whereArgs = new ArrayList<>();

    public QueryBuilder(Class<T> queryClass) {
        this.queryClass = queryClass;
    }

    /**
     * Adds a clause such as "kinsfolk_isnear=?", one value per '?'. Several clauses are joined
     * with AND.
     */
    public QueryBuilder<T> where(String clause, Object... args) {
        if (where.length() > 0) {
            where.append(" AND ");
        }
        where.append('(').append(clause).append(')');
        if (args != null) {
            for (Object arg : args) {
                whereArgs.add(arg instanceof Boolean ? ((Boolean) arg ? "1" : "0") : String.valueOf(arg));
            }
        }
        return this;
    }

    public Class<T> getQueryClass() {
        return queryClass;
    }

    public String getWhere() {
        return where.length() == 0 ? null : where.toString();
    }

    public String[] getWhereArgs() {
        return whereArgs.isEmpty() ? null : whereArgs.toArray(new String[0]);
    }
}
