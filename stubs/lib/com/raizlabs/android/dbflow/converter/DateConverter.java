package com.raizlabs.android.dbflow.converter;

import java.util.Date;

/**
 * Stand-in of DBFlow's date converter: a date is kept as its milliseconds.
 */
public class DateConverter extends TypeConverter<Long, Date> {

    @Override
    public Long getDBValue(Date model) {
        return model == null ? null : model.getTime();
    }

    @Override
    public Date getModelValue(Long data) {
        return data == null ? null : new Date(data);
    }
}
