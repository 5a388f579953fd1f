package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in of DBFlow's WHERE: runs the query, its values bound as parameters.
 */
public class Where<T> {

    private final From<T> from;
    private final OperatorGroup conditions = OperatorGroup.clause();
    private final StringBuilder orderBy = new StringBuilder();
    private Integer limit;
    private Integer offset;

    Where(From<T> from) {
        this.from = from;
    }

    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    /** Orders the rows that queryList reads by the column, ascending or descending. */
    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy.append(orderBy.length() == 0 ? " ORDER BY " : ", ")
                .append(property.getNameAlias()).append(ascending ? " ASC" : " DESC");
        return this;
    }

    /** Reads at most count rows in queryList. */
    public Where<T> limit(int count) {
        limit = count;
        return this;
    }

    /** Skips the first count rows in queryList; it goes with a limit. */
    public Where<T> offset(int count) {
        offset = count;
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
        String[] args = args();
        if (limit != null) {
            args = Arrays.copyOf(args, args.length + 1);
            args[args.length - 1] = String.valueOf(limit);
        }
        if (offset != null) {
            args = Arrays.copyOf(args, args.length + 1);
            args[args.length - 1] = String.valueOf(offset);
        }
        try (Cursor cursor = database().rawQuery(sql("SELECT *") + orderBy + (limit == null ? "" : " LIMIT ?") + (offset == null ? "" : " OFFSET ?"), args)) {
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
        // Reads every matching row and keeps the first, where DBFlow's Where sets LIMIT 1 on the
        // query; the row returned is the same.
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
