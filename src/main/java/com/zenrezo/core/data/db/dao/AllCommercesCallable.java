/*
 * Loads every row that a prepared Room query returns and turns each one into a CommerceLocal,
 * giving a list in cursor order. The owning CommerceDaoImpl supplies only the database, and the
 * query arrives with its arguments already bound. call() opens a cursor and looks up all 24 column
 * positions once. It then walks the rows, reads the nullable text columns, and decodes the extras
 * text and the two date strings through helper converters. The cursor and the query are both let
 * go in finally, so the query goes back to Room's pool after one call.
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Raw Callable, so call() is typed as returning Object. The value it hands back is an ArrayList of
 * CommerceLocal, which may be empty.
 */
public final class AllCommercesCallable implements Callable {
    /**
     * Query with its arguments already bound. It is released at the end of call(), so this
     * callable owns it from construction onward.
     */
    public final RoomSQLiteQuery statement;
    /**
     * Used only to reach the database that the query runs against.
     */
    public final CommerceDaoImpl dao;

    public AllCommercesCallable(CommerceDaoImpl dao, RoomSQLiteQuery statement) {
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
        String startDateString;
        String endDateString;
        Calendar startDate;
        Calendar endDate;
        KotlinDatabase_Impl database;
        RoomSQLiteQuery query;
        database = this.dao.getDatabase();
        query = this.statement;
        // false tells Room not to copy the cursor into memory. Rows are read from the live cursor,
        // which is why it stays open through the loop and is closed in finally.
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            // Column positions are looked up by name once, before any row is read. If the result
            // lacks any of these 24 names, getColumnIndexOrThrow throws here and nothing is built,
            // and finally still closes the cursor.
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
            // Sized to the row count so the list does not grow while it fills: a query with 3 rows
            // gives capacity 3. A query with no rows returns an empty list, not null.
            ArrayList<CommerceLocal> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // id is read as a primitive long with no isNull check, unlike every other column
                // here.
                long id = cursor.getLong(idIndex);
                // Each text column checks isNull first, so a SQL NULL becomes Java null rather
                // than reaching getString.
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                String phone = cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex);
                String address = cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex);
                String webUrl = cursor.isNull(webUrlIndex) ? null : cursor.getString(webUrlIndex);
                // Latitude and longitude come back as strings, not numbers, and are passed on
                // unparsed.
                String latitude = cursor.isNull(latitudeIndex) ? null : cursor.getString(latitudeIndex);
                String longitude = cursor.isNull(longitudeIndex) ? null : cursor.getString(longitudeIndex);
                String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                String zoneCode = cursor.isNull(zoneCodeIndex) ? null : cursor.getString(zoneCodeIndex);
                String zoneDescription = cursor.isNull(zoneDescriptionIndex) ? null : cursor.getString(zoneDescriptionIndex);
                // The extras column holds text that
                // ExtraAttributeListJsonKt.extraAttributesFromJson turns into the attribute list.
                // The helper is also called when the column is NULL, with a null argument, so it
                // decides what a missing value becomes.
                String extrasJson = cursor.isNull(extrasIndex) ? null : cursor.getString(extrasIndex);
                List<ExtraAttributeLocal> extras = ExtraAttributeListJsonKt.extraAttributesFromJson(extrasJson);
                // Same NULL-to-null rule as above, written as full if/else blocks. For a row where
                // twitter is NULL and instagram holds text, twitter ends up null and instagram
                // keeps its text.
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
                // Dates are stored as text and parsed by DateConverter2.toCalendar. As with
                // extras, a NULL column still reaches the converter, as a null string.
                if (cursor.isNull(startDateIndex)) {
                    startDateString = null;
                } else {
                    startDateString = cursor.getString(startDateIndex);
                }
                startDate = DateConverter2.toCalendar(startDateString);
                if (cursor.isNull(endDateIndex)) {
                    endDateString = null;
                } else {
                    endDateString = cursor.getString(endDateIndex);
                }
                endDate = DateConverter2.toCalendar(endDateString);
                // Arguments are positional and 20 of the 24 are strings, so swapping two of them
                // still compiles but puts data in the wrong property. The order must match
                // CommerceLocal's constructor, and it matches FirstCommerceCallable too.
                result.add(new CommerceLocal(id, name, description, phone, address, webUrl, latitude, longitude, email, imageUrl, zoneCode, zoneDescription, extras, whatsappPhone, whatsappMessage, twitter, instagram, youtube, facebook, linkedin, tiktok, bookTableUrl, startDate, endDate));
            }
            return result;
        } finally {
            // Runs whether the loop finished or threw, so an exception from a converter or a
            // missing column still closes the cursor and returns the query to Room's pool.
            cursor.close();
            query.release();
        }
    }
}
