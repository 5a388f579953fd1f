/*
 * Deletes one feedback row by its id, binding the entity's UUID as text into the statement's
 * single placeholder.
 */
package com.zenrezo.core.data.db.dao;

import androidx.room.RoomDatabase;

import com.zenrezo.core.data.db.entities.FeedbackEntity;

import java.util.UUID;

public final class FeedbackDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Object> {
    @Override
    public final String createQuery() {
        return "DELETE FROM `feedback` WHERE `feedback_id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object value) {
        String feedbackIdString;
        // A value that is not a FeedbackEntity fails this cast with ClassCastException. The id is
        // written in UUID.toString form, the same form the insert adapter stores.
        UUID feedbackId = ((FeedbackEntity) value).feedbackId;
        if (feedbackId == null) {
            feedbackIdString = null;
        } else {
            feedbackIdString = feedbackId.toString();
        }
        if (feedbackIdString == null) {
            // A null id binds NULL, and feedback_id = NULL is never true in SQL, so that delete
            // removes nothing.
            statement.bindNull(1);
        } else {
            statement.bindString(1, feedbackIdString);
        }
    }

    public FeedbackDeleteAdapter(RoomDatabase database) {
        super(database);
    }
}
