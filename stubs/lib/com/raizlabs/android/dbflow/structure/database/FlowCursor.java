package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * Stand-in of DBFlow's cursor: a column's value by name, or the type's default when the column is
 * missing or NULL.
 */
public class FlowCursor extends CursorWrapper {

    private FlowCursor(Cursor cursor) {
        super(cursor);
    }

    public static FlowCursor from(Cursor cursor) {
        return cursor instanceof FlowCursor ? (FlowCursor) cursor : new FlowCursor(cursor);
    }

    private int present(String column) {
        int index = getColumnIndex(column);
        return index != -1 && !isNull(index) ? index : -1;
    }

    public long getLongOrDefault(String column) {
        int index = present(column);
        return index == -1 ? 0L : getLong(index);
    }

    public int getIntOrDefault(String column) {
        int index = present(column);
        return index == -1 ? 0 : getInt(index);
    }

    public float getFloatOrDefault(String column) {
        int index = present(column);
        return index == -1 ? 0f : getFloat(index);
    }

    public double getDoubleOrDefault(String column) {
        int index = present(column);
        return index == -1 ? 0d : getDouble(index);
    }

    public String getStringOrDefault(String column) {
        int index = present(column);
        return index == -1 ? null : getString(index);
    }

    public boolean getBoolean(int index) {
        return getInt(index) == 1;
    }
}
