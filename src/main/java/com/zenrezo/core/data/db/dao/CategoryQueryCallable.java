/*
 * Reads at most one category row for CategoryDaoImpl. It runs the prepared query, looks up each
 * column by name and builds a CategoryLocal from the first row, returning null when there is none.
 * The statement is handed to this Callable, which releases it back to Room at the end of call().
 */
package com.zenrezo.core.data.db.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zenrezo.core.data.db.DatabaseConverters;
import com.zenrezo.core.data.db.entities.catalog.CategoryLocal;

import java.util.concurrent.Callable;

public final class CategoryQueryCallable implements Callable<CategoryLocal> {
    public final CategoryDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public CategoryQueryCallable(CategoryDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public CategoryLocal call() throws Exception {
        CategoryLocal categoryLocal = null;
        // false asks DBUtil not to copy the cursor, so rows are read straight from the query's
        // cursor.
        Cursor queryResult = DBUtil.query(this.dao.get__db(), this.statement, false);
        try {
            // Each lookup throws IllegalArgumentException when the result lacks that column,
            // before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "id");
            int rootIdIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "root_id");
            int parentIdIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "parent_id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "name");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "imageUrl");
            int commercesIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "commerces");
            int backgroundColorIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "background_color");
            int fontColorIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "font_color");
            // Only the first row is mapped; e.g. three matching rows still yield just the first,
            // and zero rows yield null.
            if (queryResult.moveToFirst()) {
                categoryLocal = new CategoryLocal(queryResult.getLong(idIndex), queryResult.getLong(rootIdIndex), queryResult.getLong(parentIdIndex), queryResult.isNull(nameIndex) ? null : queryResult.getString(nameIndex), queryResult.isNull(imageUrlIndex) ? null : queryResult.getString(imageUrlIndex), DatabaseConverters.stringToList(queryResult.isNull(commercesIndex) ? null : queryResult.getString(commercesIndex)), queryResult.isNull(backgroundColorIndex) ? null : queryResult.getString(backgroundColorIndex), queryResult.isNull(fontColorIndex) ? null : queryResult.getString(fontColorIndex));
            }
            return categoryLocal;
        } finally {
            // The close and release() run even when the mapping throws.
            queryResult.close();
            this.statement.release();
        }
    }
}
