/*
 * Deletes one visitPoint row per VisitListEntity, matched by id.
 */
package com.zenrezo.core.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrezo.core.data.db.entities.VisitListEntity;

public final class VisitPointDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {
    public VisitPointDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `visitPoint` WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        // Only id is bound; the date, commerce and proposal fields play no part, so any entity
        // with the same id deletes the same row.
        statement.bindLong(1, ((VisitListEntity) item).id);
    }
}
