package com.raizlabs.android.dbflow.sql;

/**
 * Stand-in of DBFlow's query builder: only the quoting of names.
 */
public class QueryBuilder {

    public static String quoteIfNeeded(String name) {
        if (name != null && !name.startsWith("`")) {
            return "`" + name.replace(".", "`.`") + "`";
        }
        return name;
    }

    public static String stripQuotes(String name) {
        return name != null && name.startsWith("`") && name.endsWith("`") ? name.substring(1, name.length() - 1) : name;
    }
}
