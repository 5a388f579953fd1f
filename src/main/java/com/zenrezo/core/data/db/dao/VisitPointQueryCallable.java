/*
 * Maps the first row of a prepared visitPoint query to a VisitListEntity, or returns null when no
 * row matches, using the same column reads as VisitPointFirstCallable. call() closes the cursor
 * and releases the statement it was given, so the statement belongs to this Callable once
 * constructed.
 */
package com.zenrezo.core.data.db.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zenrezo.core.data.db.DateConverter2;
import com.zenrezo.core.data.db.entities.VisitListEntity;

import java.util.Calendar;
import java.util.concurrent.Callable;

public final class VisitPointQueryCallable implements Callable<VisitListEntity> {
    public final VisitPointDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery statement;

    public VisitPointQueryCallable(VisitPointDaoImpl dao, androidx.room.RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public VisitListEntity call() throws Exception {
        VisitListEntity pendingVisit;
        // false means DBUtil hands back the query's cursor without copying it.
        Cursor queryResult = DBUtil.query(this.dao.database, this.statement, false);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "id");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "visitPointDate");
            int commerceIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "commerce");
            int proposalIndex = CursorUtil.getColumnIndexOrThrow(queryResult, "proposal");
            Long proposal = null;
            // Rows after the first are ignored; an empty result leaves pendingVisit null.
            if (queryResult.moveToFirst()) {
                long id = queryResult.getLong(idIndex);
                // A NULL visitPointDate reaches DateConverter2.parseDate as null; any other value
                // is passed as the stored text.
                Calendar visitPointDate = DateConverter2.parseDate(queryResult.isNull(dateIndex) ? null : queryResult.getString(dateIndex));
                Long commerce = queryResult.isNull(commerceIndex) ? null : Long.valueOf(queryResult.getLong(commerceIndex));
                if (!queryResult.isNull(proposalIndex)) {
                    // proposal keeps its initial null unless the column holds a value, which is
                    // boxed here as a Long.
                    proposal = Long.valueOf(queryResult.getLong(proposalIndex));
                }
                pendingVisit = new VisitListEntity(id, visitPointDate, commerce, proposal);
            } else {
                pendingVisit = null;
            }
            return pendingVisit;
        } finally {
            // The cursor is closed and release() runs even when a column lookup or the mapping
            // throws.
            queryResult.close();
            this.statement.release();
        }
    }
}
