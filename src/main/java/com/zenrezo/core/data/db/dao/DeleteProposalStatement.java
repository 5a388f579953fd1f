/*
 * Defines a SharedSQLiteStatement whose query removes all rows from the proposal table, with no
 * condition or bound arguments.
 */
package com.zenrezo.core.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteProposalStatement extends SharedSQLiteStatement {
    public DeleteProposalStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM proposal";
    }
}
