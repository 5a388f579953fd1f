/*
 * Binds a user type's fields into the five placeholders of an insert that replaces any row with
 * the same id.
 */
package com.zenrezo.core.data.db.dao;

import androidx.room.RoomDatabase;

import com.zenrezo.core.data.db.entities.UserTypeLocal;

/**
 * Inserts user types, replacing the row of the same id.
 */
public final class UserTypeInsertAdapter extends androidx.room.EntityInsertionAdapter<Object> {
    public UserTypeInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means inserting a user type whose id already exists overwrites the old row
        // instead of failing on the primary key.
        return "INSERT OR REPLACE INTO `usertype` (`id`,`lang`,`code`,`visibility`,`image_url`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        // The adapter is typed on Object, so an item that is not a UserTypeLocal fails here with a
        // ClassCastException.
        UserTypeLocal entity = (UserTypeLocal) item;
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getName());
        statement.bindString(3, entity.getCode());
        statement.bindLong(4, entity.getVisibility());
        // Name and code are non-null in UserTypeLocal, so only image_url needs a null branch.
        if (entity.getImageUrl() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getImageUrl());
        }
    }
}
