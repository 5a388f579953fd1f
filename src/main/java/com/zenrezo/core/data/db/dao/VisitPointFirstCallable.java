/*
 * Runs a prepared visitPoint query for VisitPointDaoImpl and maps its first row to a
 * VisitListEntity, or returns null when the query yields no rows. The Callable holds the statement
 * it was given and releases it at the end of call().
 */
package com.zenrezo.core.data.db.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zenrezo.core.data.db.DateConverter2;
import com.zenrezo.core.data.db.entities.VisitListEntity;

import java.util.Calendar;
import java.util.concurrent.Callable;

public final class VisitPointFirstCallable implements Callable<VisitListEntity> {
    public final VisitPointDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public VisitPointFirstCallable(VisitPointDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public VisitListEntity call() throws Exception {
        VisitListEntity pendingVisit;
        // The cursor is not copied; rows are read directly while it stays open.
        Cursor queryResult = DBUtil.query(this.dao.database, this.statement, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "id");
            // Column lookups fail with IllegalArgumentException if the query does not return id,
            // visitPointDate, commerce and proposal.
            int dateIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "visitPointDate");
            int commerceIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "commerce");
            int proposalIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "proposal");
            Long proposal = null;
            if (queryResult.moveToFirst()) {
                long id = queryResult.getLong(idIndex);
                // The date is stored as text and parsed back to a Calendar by
                // DateConverter2.parseDate, which receives null for a NULL column.
                Calendar visitPointDate = DateConverter2.parseDate(queryResult.isNull(dateIndex) ? null : queryResult.getString(dateIndex));
                // commerce and proposal are nullable Longs, so a NULL column gives null rather
                // than a number.
                Long commerce = queryResult.isNull(commerceIndex) ? null : Long.valueOf(queryResult.getLong(commerceIndex));
                if (!queryResult.isNull(proposalIndex)) {
                    proposal = Long.valueOf(queryResult.getLong(proposalIndex));
                }
                pendingVisit = new VisitListEntity(id, visitPointDate, commerce, proposal);
            } else {
                pendingVisit = null;
            }
            return pendingVisit;
        } finally {
            // Both the close and release() run on every path, including a missing column or a
            // failed parse.
            queryResult.close();
            this.statement.release();
        }
    }
}
