package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of DBFlow's operator: a column compared with a value (or NULL).
 */
public class Operator<T> implements SQLOperator {

    private final String query;
    private final List<Object> args = new ArrayList<>();

    public Operator(String column, String operation, Object value, boolean withValue) {
        // The value is bound to a ?, where DBFlow writes it into the SQL text.
        this.query = column + operation + (withValue ? "?" : "");
        if (withValue) {
            args.add(value instanceof Boolean ? ((Boolean) value ? 1 : 0) : value);
        }
    }

    @Override
    public String getQuery() {
        return query;
    }

    @Override
    public List<Object> getArgs() {
        return args;
    }
}
