/*
 * Marks one proposal as read: a shared Room statement that sets read to 1 for the row whose id the
 * caller binds at position 1.
 */
package com.zenrezo.core.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SetProposalAsReadStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE proposal SET read = 1 WHERE id = ?";
    }

    public SetProposalAsReadStatement(RoomDatabase database) {
        super(database);
    }
}
