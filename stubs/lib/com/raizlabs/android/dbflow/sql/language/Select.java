package com.raizlabs.android.dbflow.sql.language;

/**
 * Stand-in of DBFlow's SELECT (whole rows, or their count).
 */
public class Select {

    final boolean count;

    Select(boolean count) {
        this.count = count;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(table, count ? From.Kind.COUNT : From.Kind.SELECT);
    }
}
