/*
 * Maps one CategoryLocal to one row of the category table for Room's batch insert: createQuery
 * supplies the SQL once and bind fills its eight placeholders per entity.
 */
package com.zenrezo.core.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrezo.core.data.db.DatabaseConverters;
import com.zenrezo.core.data.db.entities.catalog.CategoryLocal;

public final class CategoryInsertAdapter extends androidx.room.EntityInsertionAdapter<Object> {
    public CategoryInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE means a row that conflicts with an existing one replaces it instead of
        // aborting the batch.
        return "INSERT OR REPLACE INTO `category` (`id`,`root_id`,`parent_id`,`name`,`imageUrl`,`commerces`,`background_color`,`font_color`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        CategoryLocal entity = (CategoryLocal) item;
        // Placeholder numbers follow the column list in createQuery: 1 id, 2 root_id, 3 parent_id,
        // and so on up to 8 font_color.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.rootId);
        statement.bindLong(3, entity.parentId);
        if (entity.name == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.name);
        }
        if (entity.imageUrl == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.imageUrl);
        }
        // The commerces list is stored as text via DatabaseConverters.listToString; a null result
        // is bound as SQL NULL.
        String idsString = DatabaseConverters.listToString(entity.commerces);
        if (idsString == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, idsString);
        }
        if (entity.backgroundColor == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.backgroundColor);
        }
        if (entity.fontColor == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.fontColor);
        }
    }
}
