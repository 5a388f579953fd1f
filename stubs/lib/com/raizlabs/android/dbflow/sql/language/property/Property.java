package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * Stand-in of DBFlow's typed column: the conditions the SDK puts on it.
 */
public class Property<T> implements IProperty {

    final Class<?> table;
    final String name;

    public Property(Class<?> table, String name) {
        this.table = table;
        this.name = name;
    }

    @Override
    public String getNameAlias() {
        return QueryBuilder.quoteIfNeeded(name);
    }

    public Operator<T> eq(T value) {
        // A null value gives IS NULL here, where DBFlow's eq(null) writes =NULL, which matches no
        // row.
        return value == null ? isNull() : new Operator<>(getNameAlias(), "=", value, true);
    }

    public Operator<T> greaterThanOrEq(T value) {
        return new Operator<>(getNameAlias(), ">=", value, true);
    }

    public Operator<T> isNull() {
        return new Operator<>(getNameAlias(), " IS NULL", null, false);
    }

    public Operator<T> isNotNull() {
        return new Operator<>(getNameAlias(), " IS NOT NULL", null, false);
    }
}
