package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in of DBFlow's holder of the type converters that the adapters use.
 */
public class DatabaseHolder {

    private final Map<Class<?>, TypeConverter<?, ?>> converters = new HashMap<>();

    public DatabaseHolder() {
        converters.put(Date.class, new DateConverter());
    }

    public TypeConverter<?, ?> getTypeConverterForClass(Class<?> type) {
        return converters.get(type);
    }
}
