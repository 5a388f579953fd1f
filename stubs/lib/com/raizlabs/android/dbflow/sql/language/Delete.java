package com.raizlabs.android.dbflow.sql.language;

/**
 * Stand-in of DBFlow's DELETE.
 */
public class Delete {

    /** Deletes every row of the table. */
    public static <T> void table(Class<T> table) {
        new Delete().from(table).execute();
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(table, From.Kind.DELETE);
    }
}
