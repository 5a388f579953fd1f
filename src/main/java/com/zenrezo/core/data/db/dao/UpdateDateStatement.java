/*
 * Writes the value bound at index 1 into coupon_used of the proposal whose id is bound at index 2;
 * an unmatched id changes nothing.
 */
package com.zenrezo.core.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateDateStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "UPDATE proposal SET coupon_used = ? WHERE id = ?";
    }

    public UpdateDateStatement(RoomDatabase database) {
        super(database);
    }
}
