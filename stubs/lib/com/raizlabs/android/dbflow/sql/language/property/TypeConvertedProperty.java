package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * Stand-in of DBFlow's column whose model value goes through a type converter.
 */
public class TypeConvertedProperty<T, V> extends Property<V> {

    public interface TypeConverterGetter {
        TypeConverter getTypeConverter(Class<?> modelClass);
    }

    private final TypeConverterGetter getter;

    public TypeConvertedProperty(Class<?> table, String name, boolean convertToDB, TypeConverterGetter getter) {
        super(table, name);
        this.getter = getter;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Operator<V> eq(V value) {
        Object data = value == null ? null : getter.getTypeConverter(table).getDBValue(value);
        // A null value, or one the converter turns to null, gives IS NULL, not DBFlow's =NULL.
        return data == null ? isNull() : new Operator<>(getNameAlias(), "=", data, true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Operator<V> greaterThanOrEq(V value) {
        return new Operator<>(getNameAlias(), ">=", getter.getTypeConverter(table).getDBValue(value), true);
    }
}
