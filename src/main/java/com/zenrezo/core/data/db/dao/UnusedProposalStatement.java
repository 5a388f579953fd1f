/*
 * Deletes the proposal row whose id is bound at index 1 through a reusable shared statement; an
 * unmatched id deletes nothing.
 */
package com.zenrezo.core.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UnusedProposalStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM proposal WHERE id = ?";
    }

    public UnusedProposalStatement(RoomDatabase database) {
        super(database);
    }
}
