package com.raizlabs.android.dbflow.sql.language.property;

/**
 * Stand-in of DBFlow's column whose model type (V) is kept as another (T), like an enum as text.
 */
public class WrapperProperty<T, V> extends Property<V> {

    public WrapperProperty(Class<?> table, String name) {
        super(table, name);
    }
}
