/*
 * Flattens one CommerceLocal into a row of the commerce table for Room's batch insert. createQuery
 * gives the SQL with 24 placeholders, and bind fills them by position. It turns the extras list
 * into JSON text and both dates into strings, and every field but id is bound as SQL NULL when
 * null.
 */
package com.zenrezo.core.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenrezo.core.data.db.DateConverter2;
import com.zenrezo.core.data.db.ExtraAttributeListJsonKt;
import com.zenrezo.core.data.db.entities.catalog.CommerceLocal;

public final class CommerceInsertAdapter extends androidx.room.EntityInsertionAdapter<Object> {
    public CommerceInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // The column order here fixes the placeholder numbers used in bind, e.g. 13 is extras and
        // 23 is start_date, so adding or moving a column means renumbering the binds after it; OR
        // REPLACE overwrites a conflicting existing row.
        return "INSERT OR REPLACE INTO `commerce` (`id`,`name`,`description`,`phone`,`address`,`web_url`,`latitude`,`longitude`,`email`,`image_url`,`zone_code`,`zone_description`,`extras`,`whatsapp_phone`,`whatsapp_message`,`twitter`,`instagram`,`youtube`,`facebook`,`linkedin`,`tiktok`,`book_table_url`,`start_date`,`end_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object item) {
        // Room passes each element of the inserted list here; anything other than a CommerceLocal
        // throws ClassCastException and stops the batch.
        CommerceLocal entity = (CommerceLocal) item;
        // id is bound with no null check, unlike every other column.
        statement.bindLong(1, entity.id);
        if (entity.name == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.name);
        }
        if (entity.description == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.description);
        }
        if (entity.phone == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.phone);
        }
        if (entity.address == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.address);
        }
        if (entity.webUrl == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.webUrl);
        }
        // Latitude and longitude are bound as text, not numbers, so they reach the table exactly
        // as the entity holds them.
        if (entity.latitude == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.latitude);
        }
        if (entity.longitude == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, entity.longitude);
        }
        if (entity.email == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.email);
        }
        if (entity.imageUrl == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.imageUrl);
        }
        if (entity.zoneCode == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.zoneCode);
        }
        if (entity.zoneDescription == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, entity.zoneDescription);
        }
        // extraAttributes goes through ExtraAttributeListJsonKt.toJson and is stored as the
        // returned text, or as NULL when that returns null.
        String extraAttrs = ExtraAttributeListJsonKt.toJson(entity.extraAttributes);
        if (extraAttrs == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, extraAttrs);
        }
        if (entity.whatsappPhone == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, entity.whatsappPhone);
        }
        if (entity.whatsappMessage == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, entity.whatsappMessage);
        }
        // The social URL fields bind in columns 16 to 21 in the order twitter, instagram, youtube,
        // facebook, linkedin, tiktok, matching the column list.
        if (entity.twitterUrl == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, entity.twitterUrl);
        }
        if (entity.instagramUrl == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, entity.instagramUrl);
        }
        if (entity.youtubeUrl == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, entity.youtubeUrl);
        }
        if (entity.facebookUrl == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, entity.facebookUrl);
        }
        if (entity.linkedinUrl == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, entity.linkedinUrl);
        }
        if (entity.tiktokUrl == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, entity.tiktokUrl);
        }
        if (entity.bookTableUrl == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, entity.bookTableUrl);
        }
        // startDate and endDate are each formatted by DateConverter2.formatDate; a null string
        // from it binds NULL in column 23 or 24.
        String startString = DateConverter2.formatDate(entity.startDate);
        if (startString == null) {
            statement.bindNull(23);
        } else {
            statement.bindString(23, startString);
        }
        String endString = DateConverter2.formatDate(entity.endDate);
        if (endString == null) {
            statement.bindNull(24);
        } else {
            statement.bindString(24, endString);
        }
    }
}
