package com.raizlabs.android.dbflow.converter;

/**
 * Stand-in of DBFlow's type converter: a model's value to the column's and back.
 */
public abstract class TypeConverter<DataClass, ModelClass> {

    public abstract DataClass getDBValue(ModelClass model);

    public abstract ModelClass getModelValue(DataClass data);
}
