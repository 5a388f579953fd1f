/*
 * Reads the first proposal row of a prepared Room query and maps its 40 columns into a
 * ProposalLocal, or returns null when there are no rows. Plain text columns map SQL NULL to null.
 * Nullable numbers are boxed so that NULL stays distinct from zero, and flag columns become
 * booleans by comparing them with zero. The nested commerce and category values, string lists,
 * long lists, dates and like status are decoded through helper converters and
 * ProposalDaoImpl.toLikeStatus. The cursor and the query are released in finally, so the query
 * returns to Room's pool after one call.
 */
package com.zenrezo.core.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zenrezo.core.data.db.CategoryJsonKt;
import com.zenrezo.core.data.db.CommerceJsonKt;
import com.zenrezo.core.data.db.DatabaseConverters;
import com.zenrezo.core.data.db.DateConverter2;
import com.zenrezo.core.data.db.ExtraAttributeListJsonKt;
import com.zenrezo.core.data.db.KotlinDatabase_Impl;
import com.zenrezo.core.data.db.StringListConverter;
import com.zenrezo.core.data.db.entities.catalog.CategoryLocal;
import com.zenrezo.core.data.db.entities.catalog.CommerceLocal;
import com.zenrezo.core.data.db.entities.catalog.ExtraAttributeLocal;
import com.zenrezo.core.data.db.entities.catalog.ProposalLocal;
import com.zenrezo.core.domain.poko.catalog.Proposal;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Typed Callable, so call() returns ProposalLocal directly; null means the query found no row.
 */
public final class FirstProposalCallable implements Callable<ProposalLocal> {
    /**
     * Gives access to the database, and is passed to the static toLikeStatus helper as an
     * argument.
     */
    public final ProposalDaoImpl dao;
    /**
     * Bound query released at the end of call(), so this callable owns it from construction on.
     */
    public final RoomSQLiteQuery statement;

    public FirstProposalCallable(ProposalDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override // java.util.concurrent.Callable
    public final ProposalLocal call() throws Exception {
        ProposalDaoImpl proposalDao = this.dao;
        KotlinDatabase_Impl database = proposalDao.get__db();
        RoomSQLiteQuery query = this.statement;
        // false keeps Room from copying the cursor into memory. The row is read live, and the
        // cursor is closed in finally.
        Cursor cursor = DBUtil.query(database, query, false);
        try {
            // All 40 column positions are resolved up front. If any name is absent from the
            // result, getColumnIndexOrThrow throws before any value is read, and finally still
            // cleans up.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int startDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "start_date");
            int endDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "end_date");
            int eventStartDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_start_date");
            int eventEndDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event_end_date");
            int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
            int couponUsageLimitIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coupon_usage_limit");
            int couponUsagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coupon_usages");
            int couponTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coupon_text");
            int commerceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commerce_id");
            int commerceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "commerce");
            int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category_id");
            int categoryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "category");
            int campaignIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "campaign_id");
            int zoneCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "zone_code");
            int featuredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "featured");
            int eventIndex = CursorUtil.getColumnIndexOrThrow(cursor, "event");
            int priorityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priority");
            int hideHomeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hide_home");
            int likeStatusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "likestatus");
            int lastUpdateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "last_update_time");
            int couponUsedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coupon_used");
            int userTypesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "usertypes");
            int extrasIndex = CursorUtil.getColumnIndexOrThrow(cursor, "extras");
            int couponBuildingsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coupon_buildings");
            int positionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int showInInboxIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_in_inbox");
            int readIndex = CursorUtil.getColumnIndexOrThrow(cursor, "read");
            int multiExchangeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "multi_exchange");
            int exchangeLimitByUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exchange_limit_by_user");
            int exchangesByUserDatesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "exchanges_by_user_dates");
            int showPollIndex = CursorUtil.getColumnIndexOrThrow(cursor, "show_poll");
            int votedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "voted");
            int votesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "votes");
            int visitListIndex = CursorUtil.getColumnIndexOrThrow(cursor, "visit_list");
            int couponCommerceIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coupon_commerce_id");
            int couponExchangesReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "coupon_exchanges_reminder");
            ProposalLocal result = null;
            // Only the first row is mapped and any further rows are left unread, so the query's
            // ordering decides which proposal is returned.
            if (cursor.moveToFirst()) {
                // id is read as a primitive long without an isNull check.
                long id = cursor.getLong(idIndex);
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String type = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                // Each date column is text parsed by DateConverter2.toCalendar. A NULL column
                // still reaches the converter, as a null string.
                Calendar startDate = DateConverter2.toCalendar(cursor.isNull(startDateIndex) ? null : cursor.getString(startDateIndex));
                Calendar endDate = DateConverter2.toCalendar(cursor.isNull(endDateIndex) ? null : cursor.getString(endDateIndex));
                Calendar eventStartDate = DateConverter2.toCalendar(cursor.isNull(eventStartDateIndex) ? null : cursor.getString(eventStartDateIndex));
                Calendar eventEndDate = DateConverter2.toCalendar(cursor.isNull(eventEndDateIndex) ? null : cursor.getString(eventEndDateIndex));
                String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                // Nullable integer columns are boxed only when a value is present. NULL gives null
                // while a stored 0 gives Long 0, so callers can tell an unset limit from a limit
                // of zero.
                Long couponUsageLimit;
                if (cursor.isNull(couponUsageLimitIndex)) {
                    couponUsageLimit = null;
                } else {
                    couponUsageLimit = Long.valueOf(cursor.getLong(couponUsageLimitIndex));
                }
                Long couponUsages;
                if (cursor.isNull(couponUsagesIndex)) {
                    couponUsages = null;
                } else {
                    couponUsages = Long.valueOf(cursor.getLong(couponUsagesIndex));
                }
                String couponText;
                if (cursor.isNull(couponTextIndex)) {
                    couponText = null;
                } else {
                    couponText = cursor.getString(couponTextIndex);
                }
                Long commerceId;
                if (cursor.isNull(commerceIdIndex)) {
                    commerceId = null;
                } else {
                    commerceId = Long.valueOf(cursor.getLong(commerceIdIndex));
                }
                // The commerce column holds a whole commerce as text, decoded by
                // CommerceJsonKt.commerceFromJson. It is read separately from the numeric
                // commerce_id above, and the two are not compared.
                CommerceLocal commerce = CommerceJsonKt.commerceFromJson(cursor.isNull(commerceIndex) ? null : cursor.getString(commerceIndex));
                Long categoryId;
                if (cursor.isNull(categoryIdIndex)) {
                    categoryId = null;
                } else {
                    categoryId = Long.valueOf(cursor.getLong(categoryIdIndex));
                }
                // Same pattern for category: the text copy becomes a CategoryLocal, independent of
                // category_id.
                CategoryLocal category = CategoryJsonKt.categoryFromJson(cursor.isNull(categoryIndex) ? null : cursor.getString(categoryIndex));
                Long campaignId;
                if (cursor.isNull(campaignIdIndex)) {
                    campaignId = null;
                } else {
                    campaignId = Long.valueOf(cursor.getLong(campaignIdIndex));
                }
                String zoneCode = cursor.isNull(zoneCodeIndex) ? null : cursor.getString(zoneCodeIndex);
                // Flag columns are integers: 0 gives false, and 1 or any other nonzero value gives
                // true.
                boolean featured = cursor.getInt(featuredIndex) != 0;
                boolean event = cursor.getInt(eventIndex) != 0;
                Long priority;
                if (cursor.isNull(priorityIndex)) {
                    priority = null;
                } else {
                    priority = Long.valueOf(cursor.getLong(priorityIndex));
                }
                boolean hideHome = cursor.getInt(hideHomeIndex) != 0;
                // Unlike the text columns above, likestatus is read with no isNull check. The
                // string goes to ProposalDaoImpl.toLikeStatus together with the dao, which turns
                // it into a Proposal.LikeStatus.
                Proposal.LikeStatus likeStatus = ProposalDaoImpl.toLikeStatus(proposalDao, cursor.getString(likeStatusIndex));
                Calendar lastUpdateTime = DateConverter2.toCalendar(cursor.isNull(lastUpdateTimeIndex) ? null : cursor.getString(lastUpdateTimeIndex));
                Calendar couponUsed = DateConverter2.toCalendar(cursor.isNull(couponUsedIndex) ? null : cursor.getString(couponUsedIndex));
                // usertypes is stored as one text value and turned into a list by
                // StringListConverter.toStringList. exchanges_by_user_dates below uses the same
                // converter.
                List<String> userTypes = StringListConverter.toStringList(cursor.isNull(userTypesIndex) ? null : cursor.getString(userTypesIndex));
                List<ExtraAttributeLocal> extras = ExtraAttributeListJsonKt.extraAttributesFromJson(cursor.isNull(extrasIndex) ? null : cursor.getString(extrasIndex));
                // coupon_buildings text becomes a list of longs via DatabaseConverters.toLongList.
                List<Long> couponBuildings = DatabaseConverters.toLongList(cursor.isNull(couponBuildingsIndex) ? null : cursor.getString(couponBuildingsIndex));
                // position is a primitive int, read with no isNull check.
                int position = cursor.getInt(positionIndex);
                boolean showInInbox = cursor.getInt(showInInboxIndex) != 0;
                boolean read = cursor.getInt(readIndex) != 0;
                // multi_exchange, exchange_limit_by_user and votes follow the boxed pattern: NULL
                // gives null, and a stored 3 gives Integer 3.
                Integer multiExchange;
                if (cursor.isNull(multiExchangeIndex)) {
                    multiExchange = null;
                } else {
                    multiExchange = Integer.valueOf(cursor.getInt(multiExchangeIndex));
                }
                Integer exchangeLimitByUser;
                if (cursor.isNull(exchangeLimitByUserIndex)) {
                    exchangeLimitByUser = null;
                } else {
                    exchangeLimitByUser = Integer.valueOf(cursor.getInt(exchangeLimitByUserIndex));
                }
                List<String> exchangesByUserDates = StringListConverter.toStringList(cursor.isNull(exchangesByUserDatesIndex) ? null : cursor.getString(exchangesByUserDatesIndex));
                boolean showPoll = cursor.getInt(showPollIndex) != 0;
                boolean voted = cursor.getInt(votedIndex) != 0;
                Integer votes;
                if (cursor.isNull(votesIndex)) {
                    votes = null;
                } else {
                    votes = Integer.valueOf(cursor.getInt(votesIndex));
                }
                boolean visitList = cursor.getInt(visitListIndex) != 0;
                // coupon_commerce_id is decoded into a list of longs by the same toLongList helper
                // as coupon_buildings.
                String couponCommerceIdJson = cursor.isNull(couponCommerceIdIndex) ? null : cursor.getString(couponCommerceIdIndex);
                List<Long> couponCommerceIds = DatabaseConverters.toLongList(couponCommerceIdJson);
                boolean couponExchangesReminder = cursor.getInt(couponExchangesReminderIndex) != 0;
                // Arguments are positional and must follow ProposalLocal's constructor order
                // across all 40 values. Neighbours often share a type, such as couponUsageLimit
                // and couponUsages, so a swap still compiles but silently misplaces data.
                result = new ProposalLocal(id, name, type, startDate, endDate, eventStartDate, eventEndDate, description, imageUrl, couponUsageLimit,
                        couponUsages, couponText, commerceId, commerce, categoryId, category,
                        campaignId, zoneCode, featured, event, priority, hideHome, likeStatus,
                        lastUpdateTime, couponUsed, userTypes, extras, couponBuildings, position, showInInbox, read, multiExchange, exchangeLimitByUser,
                        exchangesByUserDates, showPoll, voted,
                        votes, visitList, couponCommerceIds, couponExchangesReminder);
            }
            return result;
        } finally {
            // Runs on every exit, including a throw from any converter, closing the cursor and
            // returning the query to Room's pool.
            cursor.close();
            query.release();
        }
    }
}
