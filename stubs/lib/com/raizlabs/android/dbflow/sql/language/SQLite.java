package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

/**
 * Stand-in of DBFlow's query entry points: select, count and delete.
 */
public class SQLite {

    public static Select select(IProperty... properties) {
        return new Select(false);
    }

    public static Select selectCountOf(IProperty... properties) {
        return new Select(true);
    }

    public static Delete delete() {
        return new Delete();
    }
}
