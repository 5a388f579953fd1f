/*
 * Reads rows of the commerce table into CommerceLocal objects through four queries: every row,
 * rows whose id is in a given list, rows with a given zone_code, and the single row with a given
 * id. Each method acquires a pooled RoomSQLiteQuery, binds its arguments, and hands a Callable to
 * CoroutinesRoom.execute with the database passed to the constructor. Inside the Callable a cursor
 * is opened, column indexes are resolved by name, each row is mapped field by field, and a finally
 * block closes the cursor and releases the statement. Most columns are copied as text, while
 * extras and the two date columns pass through converters.
 */
package com.zenrezo.core.data.db.dao

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.zenrezo.core.data.db.DateConverter2
import com.zenrezo.core.data.db.extraAttributesFromJson
import com.zenrezo.core.data.db.toJson
import com.zenrezo.core.data.db.KotlinDatabase_Impl
import com.zenrezo.core.data.db.entities.catalog.CommerceLocal
import java.util.Calendar
import java.util.concurrent.Callable

/**
 * Implements CommerceDao directly on KotlinDatabase_Impl. The database reference is its only
 * state, and every call works on its own statement and cursor, so calls share nothing mutable
 * inside this class.
 */
class CommerceDaoImpl(val database: KotlinDatabase_Impl) : CommerceDao {
    /**
     * Returns every commerce row in the order the cursor yields them; with an empty table the loop
     * body never runs and an empty list comes back.
     */
    override suspend fun getAllCommerces(): List<CommerceLocal> {
        val sql = "SELECT * FROM commerce"
        // The second argument is the number of bind slots; this SQL has no ? placeholders, so it
        // is 0 and nothing is bound before the query runs.
        val statement = RoomSQLiteQuery.acquire(sql, 0)
        // Each call makes its own CancellationSignal, which is handed to execute and used by no
        // other call.
        val signal = CancellationSignal()
        // execute suspends the caller until the Callable returns; the false tells it not to wrap
        // this read in a transaction.
        return CoroutinesRoom.execute(database, false, signal, Callable<List<CommerceLocal>> {
            // With maybeCopy set to false, the cursor returned by query is read in place rather
            // than first copied into memory.
            val cursor = query(database, statement, false, null)
            try {
                // Every index is resolved by column name once, before any row is read, so the
                // physical column order of the table does not matter. A column that is absent
                // makes getColumnIndexOrThrow throw here, and the finally block still closes the
                // cursor and releases the statement.
                val col_id = getColumnIndexOrThrow(cursor, "id")
                val col_name = getColumnIndexOrThrow(cursor, "name")
                val col_description = getColumnIndexOrThrow(cursor, "description")
                val col_phone = getColumnIndexOrThrow(cursor, "phone")
                val col_address = getColumnIndexOrThrow(cursor, "address")
                val col_webUrl = getColumnIndexOrThrow(cursor, "web_url")
                val col_lat = getColumnIndexOrThrow(cursor, "latitude")
                val col_lng = getColumnIndexOrThrow(cursor, "longitude")
                val col_email = getColumnIndexOrThrow(cursor, "email")
                val col_imageUrl = getColumnIndexOrThrow(cursor, "image_url")
                val col_zoneCode = getColumnIndexOrThrow(cursor, "zone_code")
                val col_zoneDescription = getColumnIndexOrThrow(cursor, "zone_description")
                // The column is named extras while the CommerceLocal field is extraAttributes;
                // this string must match the table schema, not the field name.
                val col_extraAttributes = getColumnIndexOrThrow(cursor, "extras")
                val col_whatsappPhone = getColumnIndexOrThrow(cursor, "whatsapp_phone")
                val col_whatsappMessage = getColumnIndexOrThrow(cursor, "whatsapp_message")
                val col_twitter = getColumnIndexOrThrow(cursor, "twitter")
                val col_instagram = getColumnIndexOrThrow(cursor, "instagram")
                val col_youtube = getColumnIndexOrThrow(cursor, "youtube")
                val col_facebook = getColumnIndexOrThrow(cursor, "facebook")
                val col_linkedin = getColumnIndexOrThrow(cursor, "linkedin")
                val col_tiktok = getColumnIndexOrThrow(cursor, "tiktok")
                val col_bookTableUrl = getColumnIndexOrThrow(cursor, "book_table_url")
                // Both date columns are later read as strings and converted into Calendar values
                // by DateConverter2.fromString.
                val col_startDate = getColumnIndexOrThrow(cursor, "start_date")
                val col_endDate = getColumnIndexOrThrow(cursor, "end_date")

                // buildList gathers the rows into a read-only list. Because it is the last
                // expression of the try block, it becomes the Callable's result, and the finally
                // block only does cleanup without changing it.
                buildList {
                    // A fresh cursor sits before its first row, so moveToNext visits every row
                    // once and returns false when they run out. Nullable columns are checked with
                    // isNull first and give null for SQL NULL; id, phone, email and image_url are
                    // read without that check. The raw extras text, or null, goes to
                    // extraAttributesFromJson, and each date string, or null, goes to
                    // DateConverter2.fromString.
                    while (cursor.moveToNext()) {
                        add(
                            CommerceLocal(
                                id = cursor.getLong(col_id),
                                name = if (cursor.isNull(col_name)) null else cursor.getString(col_name),
                                description = if (cursor.isNull(col_description)) null else cursor.getString(col_description),
                                phone = cursor.getString(col_phone),
                                address = if (cursor.isNull(col_address)) null else cursor.getString(col_address),
                                webUrl = if (cursor.isNull(col_webUrl)) null else cursor.getString(col_webUrl),
                                latitude = if (cursor.isNull(col_lat)) null else cursor.getString(col_lat),
                                longitude = if (cursor.isNull(col_lng)) null else cursor.getString(col_lng),
                                email = cursor.getString(col_email),
                                imageUrl = cursor.getString(col_imageUrl),
                                zoneCode = if (cursor.isNull(col_zoneCode)) null else cursor.getString(col_zoneCode),
                                zoneDescription = if (cursor.isNull(col_zoneDescription)) null else cursor.getString(col_zoneDescription),
                                extraAttributes = extraAttributesFromJson(if (cursor.isNull(col_extraAttributes)) null else cursor.getString(col_extraAttributes)),
                                whatsappPhone = if (cursor.isNull(col_whatsappPhone)) null else cursor.getString(col_whatsappPhone),
                                whatsappMessage = if (cursor.isNull(col_whatsappMessage)) null else cursor.getString(col_whatsappMessage),
                                twitterUrl = if (cursor.isNull(col_twitter)) null else cursor.getString(col_twitter),
                                instagramUrl = if (cursor.isNull(col_instagram)) null else cursor.getString(col_instagram),
                                youtubeUrl = if (cursor.isNull(col_youtube)) null else cursor.getString(col_youtube),
                                facebookUrl = if (cursor.isNull(col_facebook)) null else cursor.getString(col_facebook),
                                linkedinUrl = if (cursor.isNull(col_linkedin)) null else cursor.getString(col_linkedin),
                                tiktokUrl = if (cursor.isNull(col_tiktok)) null else cursor.getString(col_tiktok),
                                bookTableUrl = if (cursor.isNull(col_bookTableUrl)) null else cursor.getString(col_bookTableUrl),
                                startDate = DateConverter2.fromString(if (cursor.isNull(col_startDate)) null else cursor.getString(col_startDate)),
                                endDate = DateConverter2.fromString(if (cursor.isNull(col_endDate)) null else cursor.getString(col_endDate))
                            )
                        )
                    }
                }
            } finally {
                // The cursor is closed before the statement it was read from is released, and both
                // run whether mapping finished or threw.
                cursor.close()
                // release hands the RoomSQLiteQuery back to Room's shared pool, so nothing may use
                // the statement after this line.
                statement.release()
            }
        })
    }

    /**
     * Returns the rows whose id appears in ids. A null element is bound as SQL NULL, and since a
     * comparison with NULL is never true it matches no row. An id listed twice still yields its
     * row only once, because IN tests membership. Nothing sorts the result to follow the order of
     * ids.
     */
    override suspend fun getCommercesByIds(ids: List<Long?>): List<CommerceLocal> {
        val sb = StringBuilder()
        sb.append("SELECT * FROM commerce WHERE id IN (")
        // One placeholder and one bind slot per list element; both counts come from this single
        // value, so they cannot drift apart.
        val _stringCount = ids.size
        // appendPlaceholders writes that many question marks separated by commas; for ids = [5,
        // null, 9] the SQL becomes SELECT * FROM commerce WHERE id IN (?,?,?).
        androidx.room.util.appendPlaceholders(sb, _stringCount)
        sb.append(")")
        val _sql = sb.toString()
        // The count passed to acquire has to equal the number of placeholders written above, here
        // the size of ids.
        val _statement = RoomSQLiteQuery.acquire(_sql, _stringCount)
        // Bind positions are 1-based, so the counter starts at 1; in the example, 5 is bound at
        // position 1, NULL at 2 and 9 at 3.
        var _argIndex = 1
        for (_item in ids) {
            if (_item == null) {
                // bindNull keeps the slot filled, so the statement still has exactly one value per
                // placeholder.
                _statement.bindNull(_argIndex)
            } else {
                _statement.bindLong(_argIndex, _item)
            }
            // The counter advances after null elements too, which keeps every later value lined up
            // with its own placeholder.
            _argIndex++
        }
        // All arguments are bound before execute is called, so the Callable only has to run the
        // prepared query and map its rows.
        val _cancellationSignal = CancellationSignal()
        // Same non-transactional read as getAllCommerces, but each column is first copied into a
        // typed temporary, and CommerceLocal is constructed from those temporaries afterwards.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, Callable<List<CommerceLocal>> {
            val _cursor = query(database, _statement, false, null)
            try {
                // Column names are resolved to indexes once here, before the loop, so each row
                // reads by index; a missing column throws before any row is mapped.
                val _columnIndexOfId = getColumnIndexOrThrow(_cursor, "id")
                val _columnIndexOfName = getColumnIndexOrThrow(_cursor, "name")
                val _columnIndexOfDescription = getColumnIndexOrThrow(_cursor, "description")
                val _columnIndexOfPhone = getColumnIndexOrThrow(_cursor, "phone")
                val _columnIndexOfAddress = getColumnIndexOrThrow(_cursor, "address")
                val _columnIndexOfWebUrl = getColumnIndexOrThrow(_cursor, "web_url")
                val _columnIndexOfLatitud = getColumnIndexOrThrow(_cursor, "latitude")
                val _columnIndexOfLongitud = getColumnIndexOrThrow(_cursor, "longitude")
                val _columnIndexOfEmail = getColumnIndexOrThrow(_cursor, "email")
                val _columnIndexOfImageUrl = getColumnIndexOrThrow(_cursor, "image_url")
                val _columnIndexOfZoneCode = getColumnIndexOrThrow(_cursor, "zone_code")
                val _columnIndexOfZoneDesc = getColumnIndexOrThrow(_cursor, "zone_description")
                val _columnIndexOfExtraAttributes = getColumnIndexOrThrow(_cursor, "extras")
                val _columnIndexOfWaPhone = getColumnIndexOrThrow(_cursor, "whatsapp_phone")
                val _columnIndexOfWaMessage = getColumnIndexOrThrow(_cursor, "whatsapp_message")
                val _columnIndexOfTwitter = getColumnIndexOrThrow(_cursor, "twitter")
                val _columnIndexOfInstagram = getColumnIndexOrThrow(_cursor, "instagram")
                val _columnIndexOfYoutube = getColumnIndexOrThrow(_cursor, "youtube")
                val _columnIndexOfFacebook = getColumnIndexOrThrow(_cursor, "facebook")
                val _columnIndexOfLinkedin = getColumnIndexOrThrow(_cursor, "linkedin")
                val _columnIndexOfTiktok = getColumnIndexOrThrow(_cursor, "tiktok")
                val _columnIndexOfBookTableUrl = getColumnIndexOrThrow(_cursor, "book_table_url")
                val _columnIndexOfStartDate = getColumnIndexOrThrow(_cursor, "start_date")
                val _columnIndexOfEndDate = getColumnIndexOrThrow(_cursor, "end_date")
                // The list is sized up front to the cursor's row count, so adding each mapped row
                // never forces the list to grow.
                val _result: MutableList<CommerceLocal> = ArrayList(_cursor.count)
                while (_cursor.moveToNext()) {
                    // _item_1 and the _tmp values are declared per row and assigned exactly once
                    // on every path, which lets them be val.
                    val _item_1: CommerceLocal
                    val _tmpId: Long
                    _tmpId = _cursor.getLong(_columnIndexOfId)
                    // Each nullable column follows the same pattern: isNull is asked first and
                    // only a non-NULL value is read with getString, so SQL NULL becomes Kotlin
                    // null.
                    val _tmpName: String?
                    if (_cursor.isNull(_columnIndexOfName)) {
                        _tmpName = null
                    } else {
                        _tmpName = _cursor.getString(_columnIndexOfName)
                    }
                    val _tmpDescription: String?
                    if (_cursor.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _cursor.getString(_columnIndexOfDescription)
                    }
                    val _tmpPhone: String?
                    if (_cursor.isNull(_columnIndexOfPhone)) {
                        _tmpPhone = null
                    } else {
                        _tmpPhone = _cursor.getString(_columnIndexOfPhone)
                    }
                    val _tmpAddress: String?
                    if (_cursor.isNull(_columnIndexOfAddress)) {
                        _tmpAddress = null
                    } else {
                        _tmpAddress = _cursor.getString(_columnIndexOfAddress)
                    }
                    val _tmpWebUrl: String?
                    if (_cursor.isNull(_columnIndexOfWebUrl)) {
                        _tmpWebUrl = null
                    } else {
                        _tmpWebUrl = _cursor.getString(_columnIndexOfWebUrl)
                    }
                    val _tmpLat: String?
                    if (_cursor.isNull(_columnIndexOfLatitud)) {
                        _tmpLat = null
                    } else {
                        _tmpLat = _cursor.getString(_columnIndexOfLatitud)
                    }
                    val _tmpLng: String?
                    if (_cursor.isNull(_columnIndexOfLongitud)) {
                        _tmpLng = null
                    } else {
                        _tmpLng = _cursor.getString(_columnIndexOfLongitud)
                    }
                    val _tmpEmail: String?
                    if (_cursor.isNull(_columnIndexOfEmail)) {
                        _tmpEmail = null
                    } else {
                        _tmpEmail = _cursor.getString(_columnIndexOfEmail)
                    }
                    val _tmpImageUrl: String?
                    if (_cursor.isNull(_columnIndexOfImageUrl)) {
                        _tmpImageUrl = null
                    } else {
                        _tmpImageUrl = _cursor.getString(_columnIndexOfImageUrl)
                    }
                    val _tmpZoneCode: String?
                    if (_cursor.isNull(_columnIndexOfZoneCode)) {
                        _tmpZoneCode = null
                    } else {
                        _tmpZoneCode = _cursor.getString(_columnIndexOfZoneCode)
                    }
                    val _tmpZoneDescription: String?
                    if (_cursor.isNull(_columnIndexOfZoneDesc)) {
                        _tmpZoneDescription = null
                    } else {
                        _tmpZoneDescription = _cursor.getString(_columnIndexOfZoneDesc)
                    }
                    // _tmp keeps the raw extras text, or null for SQL NULL, and is converted by
                    // extraAttributesFromJson on the next line.
                    val _tmp: String?
                    if (_cursor.isNull(_columnIndexOfExtraAttributes)) {
                        _tmp = null
                    } else {
                        _tmp = _cursor.getString(_columnIndexOfExtraAttributes)
                    }
                    val _tmpExtraAttributes = extraAttributesFromJson(_tmp)
                    val _tmpWhatsappPhone: String?
                    if (_cursor.isNull(_columnIndexOfWaPhone)) {
                        _tmpWhatsappPhone = null
                    } else {
                        _tmpWhatsappPhone = _cursor.getString(_columnIndexOfWaPhone)
                    }
                    val _tmpWhatsappMessage: String?
                    if (_cursor.isNull(_columnIndexOfWaMessage)) {
                        _tmpWhatsappMessage = null
                    } else {
                        _tmpWhatsappMessage = _cursor.getString(_columnIndexOfWaMessage)
                    }
                    val _tmpTwitterUrl: String?
                    if (_cursor.isNull(_columnIndexOfTwitter)) {
                        _tmpTwitterUrl = null
                    } else {
                        _tmpTwitterUrl = _cursor.getString(_columnIndexOfTwitter)
                    }
                    val _tmpInstagramUrl: String?
                    if (_cursor.isNull(_columnIndexOfInstagram)) {
                        _tmpInstagramUrl = null
                    } else {
                        _tmpInstagramUrl = _cursor.getString(_columnIndexOfInstagram)
                    }
                    val _tmpYoutubeUrl: String?
                    if (_cursor.isNull(_columnIndexOfYoutube)) {
                        _tmpYoutubeUrl = null
                    } else {
                        _tmpYoutubeUrl = _cursor.getString(_columnIndexOfYoutube)
                    }
                    val _tmpFacebookUrl: String?
                    if (_cursor.isNull(_columnIndexOfFacebook)) {
                        _tmpFacebookUrl = null
                    } else {
                        _tmpFacebookUrl = _cursor.getString(_columnIndexOfFacebook)
                    }
                    val _tmpLinkedinUrl: String?
                    if (_cursor.isNull(_columnIndexOfLinkedin)) {
                        _tmpLinkedinUrl = null
                    } else {
                        _tmpLinkedinUrl = _cursor.getString(_columnIndexOfLinkedin)
                    }
                    val _tmpTiktokUrl: String?
                    if (_cursor.isNull(_columnIndexOfTiktok)) {
                        _tmpTiktokUrl = null
                    } else {
                        _tmpTiktokUrl = _cursor.getString(_columnIndexOfTiktok)
                    }
                    val _tmpBookTableUrl: String?
                    if (_cursor.isNull(_columnIndexOfBookTableUrl)) {
                        _tmpBookTableUrl = null
                    } else {
                        _tmpBookTableUrl = _cursor.getString(_columnIndexOfBookTableUrl)
                    }
                    // start_date is read into _tmp_1 as text or null and then converted to
                    // Calendar? by DateConverter2.fromString; end_date repeats the same steps with
                    // _tmp_2.
                    val _tmpStartDate: Calendar?
                    val _tmp_1: String?
                    if (_cursor.isNull(_columnIndexOfStartDate)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = _cursor.getString(_columnIndexOfStartDate)
                    }
                    _tmpStartDate = DateConverter2.fromString(_tmp_1)
                    val _tmpEndDate: Calendar?
                    val _tmp_2: String?
                    if (_cursor.isNull(_columnIndexOfEndDate)) {
                        _tmp_2 = null
                    } else {
                        _tmp_2 = _cursor.getString(_columnIndexOfEndDate)
                    }
                    _tmpEndDate = DateConverter2.fromString(_tmp_2)
                    // phone, email and image_url are unwrapped with !!, so a row holding NULL in
                    // any of them throws NullPointerException. That aborts the whole call, and the
                    // finally block still closes the cursor and releases the statement. Every
                    // other field accepts null.
                    _item_1 = CommerceLocal(
                        id = _tmpId,
                        name = _tmpName,
                        description = _tmpDescription,
                        phone = _tmpPhone!!,
                        address = _tmpAddress,
                        webUrl = _tmpWebUrl,
                        latitude = _tmpLat,
                        longitude = _tmpLng,
                        email = _tmpEmail!!,
                        imageUrl = _tmpImageUrl!!,
                        zoneCode = _tmpZoneCode,
                        zoneDescription = _tmpZoneDescription,
                        extraAttributes = _tmpExtraAttributes,
                        whatsappPhone = _tmpWhatsappPhone,
                        whatsappMessage = _tmpWhatsappMessage,
                        twitterUrl = _tmpTwitterUrl,
                        instagramUrl = _tmpInstagramUrl,
                        youtubeUrl = _tmpYoutubeUrl,
                        facebookUrl = _tmpFacebookUrl,
                        linkedinUrl = _tmpLinkedinUrl,
                        tiktokUrl = _tmpTiktokUrl,
                        bookTableUrl = _tmpBookTableUrl,
                        startDate = _tmpStartDate,
                        endDate = _tmpEndDate
                    )
                    _result.add(_item_1)
                }
                // return@Callable leaves the lambda with the filled list; the finally block runs
                // before execute resumes the caller with it.
                return@Callable _result
            } finally {
                // The cursor is closed first and the statement is then returned to the pool, also
                // when a !! unwrap above has thrown.
                _cursor.close()
                _statement.release()
            }
        })
    }

    /**
     * Returns the rows whose zone_code equals zcode under SQL =; rows with NULL zone_code never
     * match, and an unknown code gives an empty list.
     */
    override suspend fun searchCommerces(zcode: String): List<CommerceLocal> {
        val sql = "SELECT * FROM commerce WHERE zone_code = ?"
        // One bind slot for the single ? in the WHERE clause, filled at position 1 below.
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        if (zcode == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, zcode)
        }
        val signal = CancellationSignal()
        // Execution follows the same steps as getAllCommerces: a non-transactional read, indexes
        // resolved by name, then rows mapped until the cursor runs out.
        return CoroutinesRoom.execute(database, false, signal, Callable<List<CommerceLocal>> {
            val cursor = query(database, statement, false, null)
            try {
                // A column missing from the result throws here, before the loop, rather than
                // partway through the rows.
                val col_id = getColumnIndexOrThrow(cursor, "id")
                val col_name = getColumnIndexOrThrow(cursor, "name")
                val col_description = getColumnIndexOrThrow(cursor, "description")
                val col_phone = getColumnIndexOrThrow(cursor, "phone")
                val col_address = getColumnIndexOrThrow(cursor, "address")
                val col_webUrl = getColumnIndexOrThrow(cursor, "web_url")
                val col_lat = getColumnIndexOrThrow(cursor, "latitude")
                val col_lng = getColumnIndexOrThrow(cursor, "longitude")
                val col_email = getColumnIndexOrThrow(cursor, "email")
                val col_imageUrl = getColumnIndexOrThrow(cursor, "image_url")
                val col_zoneCode = getColumnIndexOrThrow(cursor, "zone_code")
                val col_zoneDescription = getColumnIndexOrThrow(cursor, "zone_description")
                val col_extraAttributes = getColumnIndexOrThrow(cursor, "extras")
                val col_whatsappPhone = getColumnIndexOrThrow(cursor, "whatsapp_phone")
                val col_whatsappMessage = getColumnIndexOrThrow(cursor, "whatsapp_message")
                val col_twitter = getColumnIndexOrThrow(cursor, "twitter")
                val col_instagram = getColumnIndexOrThrow(cursor, "instagram")
                val col_youtube = getColumnIndexOrThrow(cursor, "youtube")
                val col_facebook = getColumnIndexOrThrow(cursor, "facebook")
                val col_linkedin = getColumnIndexOrThrow(cursor, "linkedin")
                val col_tiktok = getColumnIndexOrThrow(cursor, "tiktok")
                val col_bookTableUrl = getColumnIndexOrThrow(cursor, "book_table_url")
                val col_startDate = getColumnIndexOrThrow(cursor, "start_date")
                val col_endDate = getColumnIndexOrThrow(cursor, "end_date")

                // This mapping is written out separately in each of the four methods, so a change
                // to CommerceLocal or to the commerce columns must be made in every one of them.
                buildList {
                    while (cursor.moveToNext()) {
                        add(
                            CommerceLocal(
                                id = cursor.getLong(col_id),
                                name = if (cursor.isNull(col_name)) null else cursor.getString(col_name),
                                description = if (cursor.isNull(col_description)) null else cursor.getString(col_description),
                                phone = cursor.getString(col_phone),
                                address = if (cursor.isNull(col_address)) null else cursor.getString(col_address),
                                webUrl = if (cursor.isNull(col_webUrl)) null else cursor.getString(col_webUrl),
                                latitude = if (cursor.isNull(col_lat)) null else cursor.getString(col_lat),
                                longitude = if (cursor.isNull(col_lng)) null else cursor.getString(col_lng),
                                email = cursor.getString(col_email),
                                imageUrl = cursor.getString(col_imageUrl),
                                zoneCode = if (cursor.isNull(col_zoneCode)) null else cursor.getString(col_zoneCode),
                                zoneDescription = if (cursor.isNull(col_zoneDescription)) null else cursor.getString(col_zoneDescription),
                                extraAttributes = extraAttributesFromJson(if (cursor.isNull(col_extraAttributes)) null else cursor.getString(col_extraAttributes)),
                                whatsappPhone = if (cursor.isNull(col_whatsappPhone)) null else cursor.getString(col_whatsappPhone),
                                whatsappMessage = if (cursor.isNull(col_whatsappMessage)) null else cursor.getString(col_whatsappMessage),
                                twitterUrl = if (cursor.isNull(col_twitter)) null else cursor.getString(col_twitter),
                                instagramUrl = if (cursor.isNull(col_instagram)) null else cursor.getString(col_instagram),
                                youtubeUrl = if (cursor.isNull(col_youtube)) null else cursor.getString(col_youtube),
                                facebookUrl = if (cursor.isNull(col_facebook)) null else cursor.getString(col_facebook),
                                linkedinUrl = if (cursor.isNull(col_linkedin)) null else cursor.getString(col_linkedin),
                                tiktokUrl = if (cursor.isNull(col_tiktok)) null else cursor.getString(col_tiktok),
                                bookTableUrl = if (cursor.isNull(col_bookTableUrl)) null else cursor.getString(col_bookTableUrl),
                                startDate = DateConverter2.fromString(if (cursor.isNull(col_startDate)) null else cursor.getString(col_startDate)),
                                endDate = DateConverter2.fromString(if (cursor.isNull(col_endDate)) null else cursor.getString(col_endDate))
                            )
                        )
                    }
                }
            } finally {
                // Same cleanup order as the other queries: cursor first, then statement, on
                // success and on failure.
                cursor.close()
                statement.release()
            }
        })
    }

    /**
     * Returns the commerce with the given id, or null when no row has it.
     */
    override suspend fun getCommerceById(id: Long): CommerceLocal? {
        val sql = "SELECT * FROM commerce WHERE id = ?"
        val statement = RoomSQLiteQuery.acquire(sql, 1)
        // id is a non-null Long, so it is always bound as an integer at position 1 and no NULL
        // branch is needed.
        statement.bindLong(1, id)
        val signal = CancellationSignal()
        // The Callable is typed CommerceLocal? so that the null produced when nothing matches can
        // pass back through execute to the caller.
        return CoroutinesRoom.execute(database, false, signal, Callable<CommerceLocal?> {
            val cursor = query(database, statement, false, null)
            try {
                val col_id = getColumnIndexOrThrow(cursor, "id")
                val col_name = getColumnIndexOrThrow(cursor, "name")
                val col_description = getColumnIndexOrThrow(cursor, "description")
                val col_phone = getColumnIndexOrThrow(cursor, "phone")
                val col_address = getColumnIndexOrThrow(cursor, "address")
                val col_webUrl = getColumnIndexOrThrow(cursor, "web_url")
                val col_lat = getColumnIndexOrThrow(cursor, "latitude")
                val col_lng = getColumnIndexOrThrow(cursor, "longitude")
                val col_email = getColumnIndexOrThrow(cursor, "email")
                val col_imageUrl = getColumnIndexOrThrow(cursor, "image_url")
                val col_zoneCode = getColumnIndexOrThrow(cursor, "zone_code")
                val col_zoneDescription = getColumnIndexOrThrow(cursor, "zone_description")
                val col_extraAttributes = getColumnIndexOrThrow(cursor, "extras")
                val col_whatsappPhone = getColumnIndexOrThrow(cursor, "whatsapp_phone")
                val col_whatsappMessage = getColumnIndexOrThrow(cursor, "whatsapp_message")
                val col_twitter = getColumnIndexOrThrow(cursor, "twitter")
                val col_instagram = getColumnIndexOrThrow(cursor, "instagram")
                val col_youtube = getColumnIndexOrThrow(cursor, "youtube")
                val col_facebook = getColumnIndexOrThrow(cursor, "facebook")
                val col_linkedin = getColumnIndexOrThrow(cursor, "linkedin")
                val col_tiktok = getColumnIndexOrThrow(cursor, "tiktok")
                val col_bookTableUrl = getColumnIndexOrThrow(cursor, "book_table_url")
                val col_startDate = getColumnIndexOrThrow(cursor, "start_date")
                val col_endDate = getColumnIndexOrThrow(cursor, "end_date")

                // moveToFirst returns false on an empty result, which selects the null branch;
                // when rows exist, only the first one is mapped and any others are ignored.
                if (cursor.moveToFirst()) {
                    CommerceLocal(
                        id = cursor.getLong(col_id),
                        name = if (cursor.isNull(col_name)) null else cursor.getString(col_name),
                        description = if (cursor.isNull(col_description)) null else cursor.getString(col_description),
                        phone = cursor.getString(col_phone),
                        address = if (cursor.isNull(col_address)) null else cursor.getString(col_address),
                        webUrl = if (cursor.isNull(col_webUrl)) null else cursor.getString(col_webUrl),
                        latitude = if (cursor.isNull(col_lat)) null else cursor.getString(col_lat),
                        longitude = if (cursor.isNull(col_lng)) null else cursor.getString(col_lng),
                        email = cursor.getString(col_email),
                        imageUrl = cursor.getString(col_imageUrl),
                        zoneCode = if (cursor.isNull(col_zoneCode)) null else cursor.getString(col_zoneCode),
                        zoneDescription = if (cursor.isNull(col_zoneDescription)) null else cursor.getString(col_zoneDescription),
                        extraAttributes = extraAttributesFromJson(if (cursor.isNull(col_extraAttributes)) null else cursor.getString(col_extraAttributes)),
                        whatsappPhone = if (cursor.isNull(col_whatsappPhone)) null else cursor.getString(col_whatsappPhone),
                        whatsappMessage = if (cursor.isNull(col_whatsappMessage)) null else cursor.getString(col_whatsappMessage),
                        twitterUrl = if (cursor.isNull(col_twitter)) null else cursor.getString(col_twitter),
                        instagramUrl = if (cursor.isNull(col_instagram)) null else cursor.getString(col_instagram),
                        youtubeUrl = if (cursor.isNull(col_youtube)) null else cursor.getString(col_youtube),
                        facebookUrl = if (cursor.isNull(col_facebook)) null else cursor.getString(col_facebook),
                        linkedinUrl = if (cursor.isNull(col_linkedin)) null else cursor.getString(col_linkedin),
                        tiktokUrl = if (cursor.isNull(col_tiktok)) null else cursor.getString(col_tiktok),
                        bookTableUrl = if (cursor.isNull(col_bookTableUrl)) null else cursor.getString(col_bookTableUrl),
                        startDate = DateConverter2.fromString(if (cursor.isNull(col_startDate)) null else cursor.getString(col_startDate)),
                        endDate = DateConverter2.fromString(if (cursor.isNull(col_endDate)) null else cursor.getString(col_endDate))
                    )
                } else {
                    // Not finding the id is reported as null, not as an exception.
                    null
                }
            } finally {
                // Cleanup runs after the if-expression has produced its value, so the returned
                // object is fully built before the cursor closes.
                cursor.close()
                statement.release()
            }
        })
    }
}
