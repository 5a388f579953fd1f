/*
 * Reads at most one commerce from a prepared Room query. It opens a cursor and resolves the 24
 * columns by name. If there is a first row it builds a CommerceLocal from it, and otherwise it
 * returns null. Text columns map SQL NULL to Java null, and the extras text and the two date
 * strings go through converter helpers. The cursor and the query are both let go in finally, so
 * the query goes back to Room's pool after one call.
 */
package com.zenrezo.core.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zenrezo.core.data.db.DateConverter2;
import com.zenrezo.core.data.db.ExtraAttributeListJsonKt;
import com.zenrezo.core.data.db.KotlinDatabase_Impl;
import com.zenrezo.core.data.db.entities.catalog.CommerceLocal;
import com.zenrezo.core.data.db.entities.catalog.ExtraAttributeLocal;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Raw Callable, so call() returns Object: either one CommerceLocal, or null when the query has no
 * rows.
 */
public final class FirstCommerceCallable implements Callable {
    /**
     * Bound query owned by this callable and released at the end of call().
     */
    public final RoomSQLiteQuery statement;
    /**
     * Supplies only the database to run against.
     */
    public final CommerceDaoImpl dao;

    public FirstCommerceCallable(CommerceDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        String whatsappPhone;
        String whatsappMessage;
        String twitter;
        String instagram;
        String youtube;
        String facebook;
        String linkedin;
        String tiktok;
        String bookTableUrl;
        Calendar startDate;
        Calendar endDate;
        KotlinDatabase_Impl database;
        RoomSQLiteQuery query;
        database = this.dao.getDatabase();
        query = this.statement;
        // false keeps Room from copying the cursor, so the row is read from the live cursor that
        // finally closes.
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            // Every column is located before the row is read. A result missing any of these names
            // makes getColumnIndexOrThrow throw, and the finally block still cleans up.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int webUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "web_url");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
            int zoneCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zone_code");
            int zoneDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zone_description");
            int extrasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extras");
            int whatsappPhoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "whatsapp_phone");
            int whatsappMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "whatsapp_message");
            int twitterIndex = CursorUtil.getColumnIndexOrThrow(cursor, "twitter");
            int instagramIndex = CursorUtil.getColumnIndexOrThrow(cursor, "instagram");
            int youtubeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "youtube");
            int facebookIndex = CursorUtil.getColumnIndexOrThrow(cursor, "facebook");
            int linkedinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkedin");
            int tiktokIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tiktok");
            int bookTableUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "book_table_url");
            int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_date");
            int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_date");
            // Stays null when the cursor is empty, which is how callers see that no commerce was
            // found.
            CommerceLocal result = null;
            // Uses moveToFirst only. If the query yields 5 rows, only the first is mapped and the
            // other 4 are never read, so the query's ordering decides which commerce comes back.
            if (cursor.moveToFirst()) {
                // The id has no isNull check and is read as a primitive long.
                long id = cursor.getLong(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                String phone = cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex);
                String address = cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex);
                String webUrl = cursor.isNull(webUrlIndex) ? null : cursor.getString(webUrlIndex);
                // Coordinates are kept as text, not parsed.
                String latitude = cursor.isNull(latitudeIndex) ? null : cursor.getString(latitudeIndex);
                String longitude = cursor.isNull(longitudeIndex) ? null : cursor.getString(longitudeIndex);
                String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                String zoneCode = cursor.isNull(zoneCodeIndex) ? null : cursor.getString(zoneCodeIndex);
                String zoneDescription = cursor.isNull(zoneDescriptionIndex) ? null : cursor.getString(zoneDescriptionIndex);
                // The extras text is decoded inline. When the column is NULL the helper still runs
                // and receives null.
                List<ExtraAttributeLocal> extras = ExtraAttributeListJsonKt.extraAttributesFromJson(cursor.isNull(extrasIndex) ? null
                        : cursor.getString(extrasIndex));
                // Each contact and social field follows the same rule: NULL becomes null, and
                // anything else is returned as read.
                if (cursor.isNull(whatsappPhoneIndex)) {
                    whatsappPhone = null;
                } else {
                    whatsappPhone = cursor.getString(whatsappPhoneIndex);
                }
                if (cursor.isNull(whatsappMessageIndex)) {
                    whatsappMessage = null;
                } else {
                    whatsappMessage = cursor.getString(whatsappMessageIndex);
                }
                if (cursor.isNull(twitterIndex)) {
                    twitter = null;
                } else {
                    twitter = cursor.getString(twitterIndex);
                }
                if (cursor.isNull(instagramIndex)) {
                    instagram = null;
                } else {
                    instagram = cursor.getString(instagramIndex);
                }
                if (cursor.isNull(youtubeIndex)) {
                    youtube = null;
                } else {
                    youtube = cursor.getString(youtubeIndex);
                }
                if (cursor.isNull(facebookIndex)) {
                    facebook = null;
                } else {
                    facebook = cursor.getString(facebookIndex);
                }
                if (cursor.isNull(linkedinIndex)) {
                    linkedin = null;
                } else {
                    linkedin = cursor.getString(linkedinIndex);
                }
                if (cursor.isNull(tiktokIndex)) {
                    tiktok = null;
                } else {
                    tiktok = cursor.getString(tiktokIndex);
                }
                if (cursor.isNull(bookTableUrlIndex)) {
                    bookTableUrl = null;
                } else {
                    bookTableUrl = cursor.getString(bookTableUrlIndex);
                }
                // Start and end dates are text parsed by DateConverter2.toCalendar. Both reach the
                // converter even when the column is NULL, as null strings.
                startDate = DateConverter2.toCalendar(cursor.isNull(startDateIndex) ? null : cursor.getString(startDateIndex));
                String endDateString = null;
                if (!cursor.isNull(endDateIndex)) {
                    endDateString = cursor.getString(endDateIndex);
                }
                endDate = DateConverter2.toCalendar(endDateString);
                // Positional arguments in CommerceLocal's order. 20 of them are strings, so a swap
                // compiles yet misplaces data. AllCommercesCallable uses the same order, so
                // changing CommerceLocal means updating both.
                result = new CommerceLocal(id, name, description, phone, address, webUrl, latitude, longitude, email, imageUrl, zoneCode, zoneDescription, extras, whatsappPhone, whatsappMessage, twitter, instagram, youtube, facebook, linkedin, tiktok, bookTableUrl, startDate, endDate);
            }
            return result;
        } finally {
            // Runs on both return paths and on any exception, closing the cursor and handing the
            // query back to Room's pool.
            cursor.close();
            query.release();
        }
    }
}
