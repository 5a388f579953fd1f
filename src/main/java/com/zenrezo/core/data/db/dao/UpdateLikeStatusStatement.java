/*
 * Writes the value bound at index 1 into likestatus of the proposal whose id is bound at index 2,
 * so callers must bind both before executing.
 */
package com.zenrezo.core.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateLikeStatusStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE proposal SET likestatus = ? WHERE id = ?";
    }

    public UpdateLikeStatusStatement(RoomDatabase database) {
        super(database);
    }
}
