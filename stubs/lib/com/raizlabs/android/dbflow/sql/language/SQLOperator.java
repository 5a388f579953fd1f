package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * Stand-in of DBFlow's condition: its SQL, with a ? for each value, and the values.
 */
public interface SQLOperator {

    String getQuery();

    List<Object> getArgs();
}
