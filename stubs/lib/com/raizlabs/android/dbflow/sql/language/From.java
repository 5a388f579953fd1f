/*
 * Each query call hands off to a Where with no conditions, built over this table and kind.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Stand-in of DBFlow's FROM: the table of a select, count or delete, and its conditions.
 */
public class From<T> {

    enum Kind { SELECT, COUNT, DELETE }

    final Class<T> table;
    final Kind kind;

    From(Class<T> table, Kind kind) {
        this.table = table;
        this.kind = kind;
    }

    public Where<T> where(SQLOperator... conditions) {
        Where<T> where = new Where<>(this);
        for (SQLOperator condition : conditions) where.and(condition);
        return where;
    }

    public Where<T> limit(int count) {
        return where().limit(count);
    }

    public long count() {
        return where().count();
    }

    public List<T> queryList() {
        return where().queryList();
    }

    public T querySingle() {
        return where().querySingle();
    }

    public void execute() {
        where().execute();
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return where().hasData(wrapper);
    }
}
