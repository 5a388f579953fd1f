package com.raizlabs.android.dbflow.sql.language;

/**
 * Stand-in of DBFlow's DELETE.
 */
public class Delete {

    public <T> From<T> from(Class<T> table) {
        return new From<>(table, From.Kind.DELETE);
    }
}
