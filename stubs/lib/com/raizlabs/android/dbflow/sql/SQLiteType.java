package com.raizlabs.android.dbflow.sql;

/**
 * Stand-in of DBFlow's SQLite column types, as a migration names them.
 */
public enum SQLiteType {
    INTEGER, REAL, TEXT, BLOB
}
