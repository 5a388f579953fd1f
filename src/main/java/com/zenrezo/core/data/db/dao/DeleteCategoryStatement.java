/*
 * Gives Room a reusable compiled statement that deletes every row of the category table, since the
 * query has no WHERE clause.
 */
package com.zenrezo.core.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteCategoryStatement extends SharedSQLiteStatement {
    public DeleteCategoryStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM category";
    }
}
