/*
 * Writes VisitListEntity objects into the visitPoint table for Room's batch insert, turning the
 * Calendar date into text and absent commerce or proposal links into NULL.
 */
package com.zenrezo.core.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrezo.core.data.db.DateConverter2;
import com.zenrezo.core.data.db.entities.VisitListEntity;

public final class VisitPointInsertAdapter extends androidx.room.EntityInsertionAdapter<Object> {
    public VisitPointInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL and leaves any other id as is, e.g. 0
        // becomes NULL while 12 stays 12; OR REPLACE overwrites a conflicting existing row.
        return "INSERT OR REPLACE INTO `visitPoint` (`id`,`visitPointDate`,`commerce`,`proposal`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        VisitListEntity entity = (VisitListEntity) item;
        statement.bindLong(1, entity.id);
        String dateString = DateConverter2.formatDate(entity.visitPointDate);
        if (dateString == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, dateString);
        }
        // commerce and proposal are boxed Longs; null binds NULL, otherwise the unboxed value is
        // bound.
        if (entity.commerce == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, entity.commerce.longValue());
        }
        if (entity.proposal == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, entity.proposal.longValue());
        }
    }
}
