package com.raizlabs.android.dbflow.sql.language.property;

/**
 * Stand-in of DBFlow's index declaration; the index is not created (the tables are small).
 */
public class IndexProperty<T> {

    public IndexProperty(String indexName, boolean unique, Class<T> table, IProperty... properties) {
    }
}
