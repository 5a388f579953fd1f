/*
 * DBFlow's OperatorGroup wraps the whole group in parentheses by default; this stub instead wraps
 * each condition separately.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of DBFlow's group of conditions joined by AND.
 */
public class OperatorGroup implements SQLOperator {

    private final List<SQLOperator> operators = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    public OperatorGroup and(SQLOperator operator) {
        operators.add(operator);
        return this;
    }

    public boolean isEmpty() {
        return operators.isEmpty();
    }

    @Override
    public String getQuery() {
        StringBuilder query = new StringBuilder();
        for (SQLOperator operator : operators) {
            if (query.length() > 0) query.append(" AND ");
            query.append('(').append(operator.getQuery()).append(')');
        }
        return query.toString();
    }

    @Override
    public List<Object> getArgs() {
        List<Object> args = new ArrayList<>();
        for (SQLOperator operator : operators) args.addAll(operator.getArgs());
        return args;
    }
}
