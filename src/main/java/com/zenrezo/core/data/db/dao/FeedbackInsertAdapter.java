/*
 * Writes one FeedbackEntity into the feedback table by binding its four fields in placeholder
 * order; on a constraint conflict the existing row is replaced.
 */
package com.zenrezo.core.data.db.dao;

import androidx.room.RoomDatabase;

import com.zenrezo.core.data.db.DateConverter2;
import com.zenrezo.core.data.db.entities.FeedbackEntity;

import java.util.UUID;

public final class FeedbackInsertAdapter extends androidx.room.EntityInsertionAdapter<Object> {
    @Override
    public final String createQuery() {
        // This column order fixes the bind positions below: datetime is 1, feedback_type 2,
        // object_id 3 and feedback_id 4. Reordering one side without the other stores values in
        // the wrong columns.
        return "INSERT OR REPLACE INTO `feedback` (`datetime`,`feedback_type`,`object_id`,`feedback_id`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
        FeedbackEntity entity = (FeedbackEntity) value;
        // The date is stored as text made by DateConverter2.toDateString, the counterpart of the
        // toCalendar parsing the readers use. A null result binds NULL.
        String datetime = DateConverter2.toDateString(entity.datetime);
        if (datetime == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, datetime);
        }
        String feedbackType = entity.feedbackType;
        if (feedbackType == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, feedbackType);
        }
        String objectId = entity.objectId;
        if (objectId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, objectId);
        }
        // UUID.toString gives the canonical 36-character form, which is also what the delete
        // adapter binds, so deletes match rows written here.
        UUID feedbackId = entity.feedbackId;
        String feedbackIdString;
        if (feedbackId == null) {
            feedbackIdString = null;
        }
        else {
            feedbackIdString = feedbackId.toString();
        }
        if (feedbackIdString == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, feedbackIdString);
        }
    }

    public FeedbackInsertAdapter(RoomDatabase database) {
        super(database);
    }
}
