package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of DBFlow's WHERE: runs the query, its values bound as parameters.
 */
public class Where<T> {

    private final From<T> from;
    private final OperatorGroup conditions = OperatorGroup.clause();

    Where(From<T> from) {
        this.from = from;
    }

    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    private String sql(String head) {
        String table = FlowManager.getTableName(from.table);
        return head + " FROM " + table + (conditions.isEmpty() ? "" : " WHERE " + conditions.getQuery());
    }

    private String[] args() {
        List<Object> values = conditions.getArgs();
        String[] args = new String[values.size()];
        for (int i = 0; i < args.length; i++) args[i] = String.valueOf(values.get(i));
        return args;
    }

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(from.table).getWritableDatabase();
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = database().rawQuery(sql("SELECT *"), args())) {
            FlowCursor flowCursor = FlowCursor.from(cursor);
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(flowCursor, model);
                rows.add(model);
            }
        }
        return rows;
    }

    public T querySingle() {
        List<T> rows = queryList();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        try (Cursor cursor = database().rawQuery(sql("SELECT COUNT(*)"), args())) {
            return cursor.moveToNext() ? cursor.getLong(0) : 0;
        }
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        try (Cursor cursor = wrapper.rawQuery(sql("SELECT COUNT(*)"), args())) {
            return cursor.moveToNext() && cursor.getLong(0) > 0;
        }
    }

    public void execute() {
        database().execSQL(sql("DELETE"), conditions.getArgs().toArray());
    }
}
