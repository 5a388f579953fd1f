/*
 * Reads and writes rows of the proposal table through Room's low-level query API and turns each
 * cursor row into a ProposalLocal. Each inline list read takes the same path: it acquires a pooled
 * RoomSQLiteQuery and binds its arguments. It then passes a Callable to CoroutinesRoom.execute,
 * which resolves every column index by name and maps each row field by field through the date,
 * JSON and list converters. Finally it closes the cursor and releases the query in a finally
 * block. The count and flag reads have the same shape but read one cell, and a few reads hand
 * their bound query to separate callable classes instead of mapping rows here. Writes bind values
 * into statements kept in fields and run them between beginTransaction and endTransaction, except
 * setVoted, which compiles a fresh statement on each call.
 */
package com.zenrezo.core.data.db.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.zenrezo.core.data.db.categoryFromJson
import com.zenrezo.core.data.db.commerceFromJson
import com.zenrezo.core.data.db.DatabaseConverters
import com.zenrezo.core.data.db.DateConverter
import com.zenrezo.core.data.db.extraAttributesFromJson
import com.zenrezo.core.data.db.toJson
import com.zenrezo.core.data.db.KotlinDatabase_Impl
import com.zenrezo.core.data.db.StringListConverter
import com.zenrezo.core.data.db.entities.catalog.CategoryLocal
import com.zenrezo.core.data.db.entities.catalog.CommerceLocal
import com.zenrezo.core.data.db.entities.catalog.ExtraAttributeLocal
import com.zenrezo.core.data.db.entities.catalog.ProposalLocal
import com.zenrezo.core.domain.poko.catalog.Proposal
import java.util.Calendar
import java.util.concurrent.Callable

/**
 * Holds the database and three reusable statement holders. No other state survives between calls,
 * so each method builds its own query, cursor and result list. Reads pass false and writes pass
 * true as the second argument of CoroutinesRoom.execute, and only the reads also pass a
 * cancellation signal.
 */
class ProposalDaoImpl(val __db: KotlinDatabase_Impl) : ProposalDao {
  /**
   * Reused by setProposalAsRead, which binds only the id, at placeholder 1. Every acquire there is
   * matched by a release in a finally block, so the holder gets its statement back even when the
   * update throws.
   */
  val __preparedStmtOfSetProposalAsRead: SetProposalAsReadStatement = SetProposalAsReadStatement(__db)

  /**
   * Reused by updateLikeStatus, which binds the status text (or NULL) at placeholder 1 and the id
   * at placeholder 2. The statement's placeholders therefore have to stay in that order.
   */
  val __preparedStmtOfUpdateLikeStatus: UpdateLikeStatusStatement = UpdateLikeStatusStatement(__db)

  /**
   * Reused by updateDate, which binds the converted date text (or NULL) at placeholder 1 and the
   * id at placeholder 2, in the same order as the like-status update.
   */
  val __preparedStmtOfUpdateDate: UpdateDateStatement = UpdateDateStatement(__db)

  init {
    // The instance is not kept.
    UnusedProposalStatement(__db)
  }

  /**
   * Returns the rows whose event column equals 1, sorted ascending by position, and an empty list
   * rather than null when nothing matches. The mapping loop in this method is the template that
   * the other inline list reads repeat column for column.
   */
  override suspend fun getAll(): List<ProposalLocal> {
    // The literal 1 is compared exactly with the stored integer. A row storing 2 in event is
    // therefore left out here, even though the mapping below would read that same value as true.
    val _sql: String = "SELECT * FROM proposal WHERE event = 1 ORDER BY position"
    // acquire borrows a query object from Room's shared pool with room for 0 bound arguments. It
    // goes back to the pool through release in the finally block and must not be used after that.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // Created fresh for each call and passed to CoroutinesRoom.execute, which can signal it when
    // the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    // Passing false requests no transaction. execute runs the Callable on Room's query dispatcher,
    // and the suspend call resumes with the returned list or rethrows whatever the Callable threw.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<ProposalLocal>> {
      public override fun call(): List<ProposalLocal> {
        // With maybeCopy set to false the rows are read from the live cursor. It stays open for
        // the whole loop and is closed only in the finally block.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Indexes are looked up once per query, before any row is read, instead of once per row.
          // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing from the
          // result, so a renamed column makes the call fail before any mapping starts.
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "start_date")
          val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "end_date")
          val _cursorIndexOfEventStartDate: Int = getColumnIndexOrThrow(_cursor, "event_start_date")
          val _cursorIndexOfEventEndDate: Int = getColumnIndexOrThrow(_cursor, "event_end_date")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "image_url")
          val _cursorIndexOfCouponUsageLimit: Int = getColumnIndexOrThrow(_cursor, "coupon_usage_limit")
          val _cursorIndexOfCouponUsages: Int = getColumnIndexOrThrow(_cursor, "coupon_usages")
          val _cursorIndexOfCouponText: Int = getColumnIndexOrThrow(_cursor, "coupon_text")
          val _cursorIndexOfCommerceId: Int = getColumnIndexOrThrow(_cursor, "commerce_id")
          val _cursorIndexOfCommerce: Int = getColumnIndexOrThrow(_cursor, "commerce")
          val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_cursor, "category_id")
          val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfCampaignId: Int = getColumnIndexOrThrow(_cursor, "campaign_id")
          val _cursorIndexOfZoneCode: Int = getColumnIndexOrThrow(_cursor, "zone_code")
          val _cursorIndexOfFeatured: Int = getColumnIndexOrThrow(_cursor, "featured")
          val _cursorIndexOfEvent: Int = getColumnIndexOrThrow(_cursor, "event")
          val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
          val _cursorIndexOfHideHome: Int = getColumnIndexOrThrow(_cursor, "hide_home")
          val _cursorIndexOfLikeStatus: Int = getColumnIndexOrThrow(_cursor, "likestatus")
          val _cursorIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_cursor, "last_update_time")
          val _cursorIndexOfCouponUsed: Int = getColumnIndexOrThrow(_cursor, "coupon_used")
          val _cursorIndexOfUserTypes: Int = getColumnIndexOrThrow(_cursor, "usertypes")
          val _cursorIndexOfExtras: Int = getColumnIndexOrThrow(_cursor, "extras")
          val _cursorIndexOfCouponBuildings: Int = getColumnIndexOrThrow(_cursor, "coupon_buildings")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfShowInInbox: Int = getColumnIndexOrThrow(_cursor, "show_in_inbox")
          val _cursorIndexOfRead: Int = getColumnIndexOrThrow(_cursor, "read")
          val _cursorIndexOfMultiExchange: Int = getColumnIndexOrThrow(_cursor, "multi_exchange")
          val _cursorIndexOfExchangeLimitByUser: Int = getColumnIndexOrThrow(_cursor, "exchange_limit_by_user")
          val _cursorIndexOfExchangesByUserDates: Int = getColumnIndexOrThrow(_cursor, "exchanges_by_user_dates")
          val _cursorIndexOfShowPoll: Int = getColumnIndexOrThrow(_cursor, "show_poll")
          val _cursorIndexOfVoted: Int = getColumnIndexOrThrow(_cursor, "voted")
          val _cursorIndexOfVotes: Int = getColumnIndexOrThrow(_cursor, "votes")
          val _cursorIndexOfVisitList: Int = getColumnIndexOrThrow(_cursor, "visit_list")
          val _cursorIndexOfCouponCommerceId: Int = getColumnIndexOrThrow(_cursor, "coupon_commerce_id")
          // This is the last of the 40 column names the mapping needs; SELECT * has to return all
          // of them. The index values are valid only for this cursor, which is why every query
          // looks them up again.
          val _cursorIndexOfCouponExchangesReminder: Int = getColumnIndexOrThrow(_cursor, "coupon_exchanges_reminder")
          // Presized to the cursor's row count, so one add per row never regrows the backing
          // array. Zero rows give an empty list.
          val _result: MutableList<ProposalLocal> = ArrayList<ProposalLocal>(_cursor.getCount())
          // The cursor starts before the first row, so moveToNext both advances and reports
          // whether a row exists. Each row is visited exactly once, in the order the query
          // produced.
          while (_cursor.moveToNext()) {
            val _item: ProposalLocal
            // The id is read with getLong and no isNull check, unlike the nullable columns that
            // follow.
            val _tmpId: Long = _cursor.getLong(_cursorIndexOfId)
            // Declared nullable only until construction. The !! applied there turns a NULL name
            // into a NullPointerException that ends the whole query, not just this row.
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            // Date columns are stored as text. The raw string is read first and handed to
            // DateConverter.toCalendar, with SQL NULL passed on as null.
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStartDate)
            }
            // This Calendar is asserted with !! at construction. Every returned row must therefore
            // yield a non-null start date from toCalendar, or the call throws.
            val _tmpStartDate: Calendar? = DateConverter.toCalendar(_tmp)
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEndDate)
            }
            val _tmpEndDate: Calendar? = DateConverter.toCalendar(_tmp_1)
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfEventStartDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEventStartDate)
            }
            // Together with coupon_used, the two event dates are the Calendar values that reach
            // ProposalLocal without !!. A NULL here is kept as null instead of failing the read.
            val _tmpEventStartDate: Calendar? = DateConverter.toCalendar(_tmp_2)
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfEventEndDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfEventEndDate)
            }
            val _tmpEventEndDate: Calendar? = DateConverter.toCalendar(_tmp_3)
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
            }
            // Nullable numbers are checked with isNull before getLong, so SQL NULL becomes Kotlin
            // null and stays distinct from a stored 0. For example, NULL gives null while 0 gives
            // 0L.
            val _tmpCouponUsageLimit: Long?
            if (_cursor.isNull(_cursorIndexOfCouponUsageLimit)) {
              _tmpCouponUsageLimit = null
            } else {
              _tmpCouponUsageLimit = _cursor.getLong(_cursorIndexOfCouponUsageLimit)
            }
            val _tmpCouponUsages: Long?
            if (_cursor.isNull(_cursorIndexOfCouponUsages)) {
              _tmpCouponUsages = null
            } else {
              _tmpCouponUsages = _cursor.getLong(_cursorIndexOfCouponUsages)
            }
            val _tmpCouponText: String?
            if (_cursor.isNull(_cursorIndexOfCouponText)) {
              _tmpCouponText = null
            } else {
              _tmpCouponText = _cursor.getString(_cursorIndexOfCouponText)
            }
            val _tmpCommerceId: Long?
            if (_cursor.isNull(_cursorIndexOfCommerceId)) {
              _tmpCommerceId = null
            } else {
              _tmpCommerceId = _cursor.getLong(_cursorIndexOfCommerceId)
            }
            // The commerce column holds serialized text. It is read raw here and decoded by
            // commerceFromJson in the next step.
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfCommerce)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCommerce)
            }
            // commerceFromJson may yield null, and ProposalLocal accepts that, so a row without
            // commerce text still maps. The commerce_id read just above is kept separately and is
            // not checked against this object.
            val _tmpCommerce: CommerceLocal? = commerceFromJson(_tmp_4)
            val _tmpCategoryId: Long?
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId)
            }
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCategory)
            }
            // Decoded the same way as commerce. The nullable result is passed on as is,
            // independent of the category_id value read before it.
            val _tmpCategory: CategoryLocal? = categoryFromJson(_tmp_5)
            val _tmpCampaignId: Long?
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null
            } else {
              _tmpCampaignId = _cursor.getLong(_cursorIndexOfCampaignId)
            }
            val _tmpZoneCode: String?
            if (_cursor.isNull(_cursorIndexOfZoneCode)) {
              _tmpZoneCode = null
            } else {
              _tmpZoneCode = _cursor.getString(_cursorIndexOfZoneCode)
            }
            // Flags are stored as integers and read with getInt. Any non-zero value maps to true,
            // so 1 and 5 both give true, and only 0 gives false.
            val _tmpFeatured: Boolean
            val _tmp_6: Int = _cursor.getInt(_cursorIndexOfFeatured)
            _tmpFeatured = _tmp_6 != 0
            val _tmpEvent: Boolean
            val _tmp_7: Int = _cursor.getInt(_cursorIndexOfEvent)
            _tmpEvent = _tmp_7 != 0
            val _tmpPriority: Long?
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null
            } else {
              _tmpPriority = _cursor.getLong(_cursorIndexOfPriority)
            }
            val _tmpHideHome: Boolean
            val _tmp_8: Int = _cursor.getInt(_cursorIndexOfHideHome)
            _tmpHideHome = _tmp_8 != 0
            // getString is called here without an isNull check. toLikeStatus returns null for null
            // input, and the !! at construction then throws, so every returned row must hold LIKE,
            // DISLIKE or NONE. Any other text throws IllegalArgumentException inside toLikeStatus,
            // before construction is reached.
            val _tmpLikeStatus: Proposal.LikeStatus? = toLikeStatus(this@ProposalDaoImpl, _cursor.getString(_cursorIndexOfLikeStatus))
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfLastUpdateTime)
            }
            // Asserted with !! at construction, so last_update_time must be present and
            // convertible for every returned row.
            val _tmpLastUpdateTime: Calendar? = DateConverter.toCalendar(_tmp_10)
            val _tmp_11: String?
            if (_cursor.isNull(_cursorIndexOfCouponUsed)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfCouponUsed)
            }
            val _tmpCouponUsed: Calendar? = DateConverter.toCalendar(_tmp_11)
            val _tmp_12: String?
            if (_cursor.isNull(_cursorIndexOfUserTypes)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfUserTypes)
            }
            // The declared List<String> type means the converter has to return a list even when
            // the column is NULL. The text format being parsed is whatever StringListConverter
            // defines.
            val _tmpUserTypes: List<String> = StringListConverter.fromString(_tmp_12)
            val _tmp_13: String?
            if (_cursor.isNull(_cursorIndexOfExtras)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfExtras)
            }
            // orEmpty replaces a null result from extraAttributesFromJson with an empty list.
            // ProposalLocal therefore always receives a list, and callers need no null check on
            // extras.
            val _tmpExtras: List<ExtraAttributeLocal> = extraAttributesFromJson(_tmp_13).orEmpty()
            val _tmp_14: String?
            if (_cursor.isNull(_cursorIndexOfCouponBuildings)) {
              _tmp_14 = null
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfCouponBuildings)
            }
            // The coupon_buildings text is parsed into a List<Long> by
            // DatabaseConverters.toLongList. That converter has to accept null input, since the
            // column is read as nullable.
            val _tmpCouponBuildings: List<Long> = DatabaseConverters.toLongList(_tmp_14)
            val _tmpPosition: Int
            // position is read as a plain Int without a null check. It is the same column that
            // every list query sorts on.
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpShowInInbox: Boolean
            val _tmp_15: Int = _cursor.getInt(_cursorIndexOfShowInInbox)
            _tmpShowInInbox = _tmp_15 != 0
            val _tmpRead: Boolean
            val _tmp_16: Int = _cursor.getInt(_cursorIndexOfRead)
            _tmpRead = _tmp_16 != 0
            val _tmpMultiExchange: Int?
            if (_cursor.isNull(_cursorIndexOfMultiExchange)) {
              _tmpMultiExchange = null
            } else {
              _tmpMultiExchange = _cursor.getInt(_cursorIndexOfMultiExchange)
            }
            val _tmpExchangeLimitByUser: Int?
            if (_cursor.isNull(_cursorIndexOfExchangeLimitByUser)) {
              _tmpExchangeLimitByUser = null
            } else {
              _tmpExchangeLimitByUser = _cursor.getInt(_cursorIndexOfExchangeLimitByUser)
            }
            val _tmp_17: String?
            if (_cursor.isNull(_cursorIndexOfExchangesByUserDates)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfExchangesByUserDates)
            }
            val _tmpExchangesByUserDates: List<String> = StringListConverter.fromString(_tmp_17)
            val _tmpShowPoll: Boolean
            val _tmp_18: Int = _cursor.getInt(_cursorIndexOfShowPoll)
            _tmpShowPoll = _tmp_18 != 0
            val _tmpVoted: Boolean
            val _tmp_19: Int = _cursor.getInt(_cursorIndexOfVoted)
            _tmpVoted = _tmp_19 != 0
            val _tmpVotes: Int?
            if (_cursor.isNull(_cursorIndexOfVotes)) {
              _tmpVotes = null
            } else {
              _tmpVotes = _cursor.getInt(_cursorIndexOfVotes)
            }
            val _tmpVisitList: Boolean
            val _tmp_20: Int = _cursor.getInt(_cursorIndexOfVisitList)
            _tmpVisitList = _tmp_20 != 0
            // coupon_commerce_id is read as text and parsed into a List<Long> by the same
            // converter used for coupon_buildings.
            val _tmp_21: String?
            if (_cursor.isNull(_cursorIndexOfCouponCommerceId)) {
              _tmp_21 = null
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfCouponCommerceId)
            }
            // This list is the argument passed right after the visit_list flag in the constructor
            // call.
            val _tmpCouponExchangesBuildings: List<Long> = DatabaseConverters.toLongList(_tmp_21)
            // Kept as a raw Int here. It becomes a Boolean only inside the constructor call, where
            // it is compared with 0.
            val _tmpCouponExchangesReminder: Int
            _tmpCouponExchangesReminder = _cursor.getInt(_cursorIndexOfCouponExchangesReminder)
            // The constructor takes its 40 arguments by position, so their order must match
            // ProposalLocal exactly. Swapping two arguments of the same type, such as two
            // Calendars or two Long ids, would still compile. Seven values are asserted with !!:
            // name, type, start date, end date, description, like status and last update time. The
            // final argument is the reminder compared with 0, so a stored 3 yields true and 0
            // yields false.
            _item =
                ProposalLocal(_tmpId,_tmpName!!,_tmpType!!,_tmpStartDate!!,_tmpEndDate!!,_tmpEventStartDate,_tmpEventEndDate,_tmpDescription!!,_tmpImageUrl,_tmpCouponUsageLimit,_tmpCouponUsages,_tmpCouponText,_tmpCommerceId,_tmpCommerce,_tmpCategoryId,_tmpCategory,_tmpCampaignId,_tmpZoneCode,_tmpFeatured,_tmpEvent,_tmpPriority,_tmpHideHome,_tmpLikeStatus!!,_tmpLastUpdateTime!!,_tmpCouponUsed,_tmpUserTypes,_tmpExtras,_tmpCouponBuildings,_tmpPosition,_tmpShowInInbox,_tmpRead,_tmpMultiExchange,_tmpExchangeLimitByUser,_tmpExchangesByUserDates,_tmpShowPoll,_tmpVoted,_tmpVotes,_tmpVisitList,_tmpCouponExchangesBuildings,_tmpCouponExchangesReminder
                != 0)
            // Rows are appended in cursor order, so the list keeps the ORDER BY position order of
            // the query.
            _result.add(_item)
          }
          // Returning from inside try still runs the finally block. The cursor is closed and the
          // query released before the list reaches the caller.
          return _result
        } finally {
          // Closing in finally frees the cursor even when an index lookup, a converter or a !!
          // assertion throws partway through the rows.
          _cursor.close()
          // release gives the query object back to Room's pool. It comes after close, so the
          // cursor is finished before the object can be handed out again.
          _statement.release()
        }
      }
    })
  }

  /**
   * Filters on category_id, not commerce_id: it returns the rows whose category_id equals id,
   * sorted by position, or an empty list when none match. Rows are mapped exactly as in getAll.
   */
  public override suspend fun getByCommerceId(id: Long): List<ProposalLocal> {
    // The single ? is the only argument. For id 42 the effective filter is category_id = 42.
    val _sql: String = "SELECT * FROM proposal WHERE category_id = ? ORDER BY position"
    // The argument count of 1 must equal the number of ? in the SQL, because the pooled query
    // reserves exactly that many binding slots.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // Binding is 1-based, so index 1 fills the first and only placeholder. The value is bound
    // before execute, so the Callable only reads.
    _statement.bindLong(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    // Same execute call as the other reads. The query already carries its bound id when the
    // Callable runs.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<ProposalLocal>> {
      public override fun call(): List<ProposalLocal> {
        // The cursor yields only rows matching the bound id. Each row is mapped with the same !!
        // assertions, so a single row with a NULL required column fails the whole call.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "start_date")
          val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "end_date")
          val _cursorIndexOfEventStartDate: Int = getColumnIndexOrThrow(_cursor, "event_start_date")
          val _cursorIndexOfEventEndDate: Int = getColumnIndexOrThrow(_cursor, "event_end_date")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "image_url")
          val _cursorIndexOfCouponUsageLimit: Int = getColumnIndexOrThrow(_cursor, "coupon_usage_limit")
          val _cursorIndexOfCouponUsages: Int = getColumnIndexOrThrow(_cursor, "coupon_usages")
          val _cursorIndexOfCouponText: Int = getColumnIndexOrThrow(_cursor, "coupon_text")
          val _cursorIndexOfCommerceId: Int = getColumnIndexOrThrow(_cursor, "commerce_id")
          val _cursorIndexOfCommerce: Int = getColumnIndexOrThrow(_cursor, "commerce")
          val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_cursor, "category_id")
          val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfCampaignId: Int = getColumnIndexOrThrow(_cursor, "campaign_id")
          val _cursorIndexOfZoneCode: Int = getColumnIndexOrThrow(_cursor, "zone_code")
          val _cursorIndexOfFeatured: Int = getColumnIndexOrThrow(_cursor, "featured")
          val _cursorIndexOfEvent: Int = getColumnIndexOrThrow(_cursor, "event")
          val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
          val _cursorIndexOfHideHome: Int = getColumnIndexOrThrow(_cursor, "hide_home")
          val _cursorIndexOfLikeStatus: Int = getColumnIndexOrThrow(_cursor, "likestatus")
          val _cursorIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_cursor, "last_update_time")
          val _cursorIndexOfCouponUsed: Int = getColumnIndexOrThrow(_cursor, "coupon_used")
          val _cursorIndexOfUserTypes: Int = getColumnIndexOrThrow(_cursor, "usertypes")
          val _cursorIndexOfExtras: Int = getColumnIndexOrThrow(_cursor, "extras")
          val _cursorIndexOfCouponBuildings: Int = getColumnIndexOrThrow(_cursor, "coupon_buildings")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfShowInInbox: Int = getColumnIndexOrThrow(_cursor, "show_in_inbox")
          val _cursorIndexOfRead: Int = getColumnIndexOrThrow(_cursor, "read")
          val _cursorIndexOfMultiExchange: Int = getColumnIndexOrThrow(_cursor, "multi_exchange")
          val _cursorIndexOfExchangeLimitByUser: Int = getColumnIndexOrThrow(_cursor, "exchange_limit_by_user")
          val _cursorIndexOfExchangesByUserDates: Int = getColumnIndexOrThrow(_cursor, "exchanges_by_user_dates")
          val _cursorIndexOfShowPoll: Int = getColumnIndexOrThrow(_cursor, "show_poll")
          val _cursorIndexOfVoted: Int = getColumnIndexOrThrow(_cursor, "voted")
          val _cursorIndexOfVotes: Int = getColumnIndexOrThrow(_cursor, "votes")
          val _cursorIndexOfVisitList: Int = getColumnIndexOrThrow(_cursor, "visit_list")
          val _cursorIndexOfCouponCommerceId: Int = getColumnIndexOrThrow(_cursor, "coupon_commerce_id")
          val _cursorIndexOfCouponExchangesReminder: Int = getColumnIndexOrThrow(_cursor, "coupon_exchanges_reminder")
          // As in getAll, the list is presized to the number of matched rows.
          val _result: MutableList<ProposalLocal> = ArrayList<ProposalLocal>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ProposalLocal
            val _tmpId: Long = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStartDate)
            }
            val _tmpStartDate: Calendar? = DateConverter.toCalendar(_tmp)
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEndDate)
            }
            val _tmpEndDate: Calendar? = DateConverter.toCalendar(_tmp_1)
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfEventStartDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEventStartDate)
            }
            val _tmpEventStartDate: Calendar? = DateConverter.toCalendar(_tmp_2)
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfEventEndDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfEventEndDate)
            }
            val _tmpEventEndDate: Calendar? = DateConverter.toCalendar(_tmp_3)
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
            }
            val _tmpCouponUsageLimit: Long?
            if (_cursor.isNull(_cursorIndexOfCouponUsageLimit)) {
              _tmpCouponUsageLimit = null
            } else {
              _tmpCouponUsageLimit = _cursor.getLong(_cursorIndexOfCouponUsageLimit)
            }
            val _tmpCouponUsages: Long?
            if (_cursor.isNull(_cursorIndexOfCouponUsages)) {
              _tmpCouponUsages = null
            } else {
              _tmpCouponUsages = _cursor.getLong(_cursorIndexOfCouponUsages)
            }
            val _tmpCouponText: String?
            if (_cursor.isNull(_cursorIndexOfCouponText)) {
              _tmpCouponText = null
            } else {
              _tmpCouponText = _cursor.getString(_cursorIndexOfCouponText)
            }
            // commerce_id is kept as a nullable Long; this method's filter does not look at it.
            val _tmpCommerceId: Long?
            if (_cursor.isNull(_cursorIndexOfCommerceId)) {
              _tmpCommerceId = null
            } else {
              _tmpCommerceId = _cursor.getLong(_cursorIndexOfCommerceId)
            }
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfCommerce)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCommerce)
            }
            val _tmpCommerce: CommerceLocal? = commerceFromJson(_tmp_4)
            // This is the column the query filtered on, so every returned row holds the requested
            // id here.
            val _tmpCategoryId: Long?
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId)
            }
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCategory)
            }
            val _tmpCategory: CategoryLocal? = categoryFromJson(_tmp_5)
            val _tmpCampaignId: Long?
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null
            } else {
              _tmpCampaignId = _cursor.getLong(_cursorIndexOfCampaignId)
            }
            val _tmpZoneCode: String?
            if (_cursor.isNull(_cursorIndexOfZoneCode)) {
              _tmpZoneCode = null
            } else {
              _tmpZoneCode = _cursor.getString(_cursorIndexOfZoneCode)
            }
            val _tmpFeatured: Boolean
            val _tmp_6: Int = _cursor.getInt(_cursorIndexOfFeatured)
            _tmpFeatured = _tmp_6 != 0
            val _tmpEvent: Boolean
            val _tmp_7: Int = _cursor.getInt(_cursorIndexOfEvent)
            _tmpEvent = _tmp_7 != 0
            // priority is a nullable Long. It is carried into ProposalLocal but plays no part in
            // this query's order, which is position only.
            val _tmpPriority: Long?
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null
            } else {
              _tmpPriority = _cursor.getLong(_cursorIndexOfPriority)
            }
            val _tmpHideHome: Boolean
            val _tmp_8: Int = _cursor.getInt(_cursorIndexOfHideHome)
            _tmpHideHome = _tmp_8 != 0
            val _tmpLikeStatus: Proposal.LikeStatus? = toLikeStatus(this@ProposalDaoImpl, _cursor.getString(_cursorIndexOfLikeStatus))
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfLastUpdateTime)
            }
            val _tmpLastUpdateTime: Calendar? = DateConverter.toCalendar(_tmp_10)
            val _tmp_11: String?
            if (_cursor.isNull(_cursorIndexOfCouponUsed)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfCouponUsed)
            }
            val _tmpCouponUsed: Calendar? = DateConverter.toCalendar(_tmp_11)
            val _tmp_12: String?
            if (_cursor.isNull(_cursorIndexOfUserTypes)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfUserTypes)
            }
            val _tmpUserTypes: List<String> = StringListConverter.fromString(_tmp_12)
            val _tmp_13: String?
            if (_cursor.isNull(_cursorIndexOfExtras)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfExtras)
            }
            val _tmpExtras: List<ExtraAttributeLocal> = extraAttributesFromJson(_tmp_13).orEmpty()
            val _tmp_14: String?
            if (_cursor.isNull(_cursorIndexOfCouponBuildings)) {
              _tmp_14 = null
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfCouponBuildings)
            }
            val _tmpCouponBuildings: List<Long> = DatabaseConverters.toLongList(_tmp_14)
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpShowInInbox: Boolean
            val _tmp_15: Int = _cursor.getInt(_cursorIndexOfShowInInbox)
            _tmpShowInInbox = _tmp_15 != 0
            val _tmpRead: Boolean
            val _tmp_16: Int = _cursor.getInt(_cursorIndexOfRead)
            _tmpRead = _tmp_16 != 0
            val _tmpMultiExchange: Int?
            if (_cursor.isNull(_cursorIndexOfMultiExchange)) {
              _tmpMultiExchange = null
            } else {
              _tmpMultiExchange = _cursor.getInt(_cursorIndexOfMultiExchange)
            }
            val _tmpExchangeLimitByUser: Int?
            if (_cursor.isNull(_cursorIndexOfExchangeLimitByUser)) {
              _tmpExchangeLimitByUser = null
            } else {
              _tmpExchangeLimitByUser = _cursor.getInt(_cursorIndexOfExchangeLimitByUser)
            }
            val _tmp_17: String?
            if (_cursor.isNull(_cursorIndexOfExchangesByUserDates)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfExchangesByUserDates)
            }
            val _tmpExchangesByUserDates: List<String> = StringListConverter.fromString(_tmp_17)
            val _tmpShowPoll: Boolean
            val _tmp_18: Int = _cursor.getInt(_cursorIndexOfShowPoll)
            _tmpShowPoll = _tmp_18 != 0
            val _tmpVoted: Boolean
            val _tmp_19: Int = _cursor.getInt(_cursorIndexOfVoted)
            _tmpVoted = _tmp_19 != 0
            val _tmpVotes: Int?
            if (_cursor.isNull(_cursorIndexOfVotes)) {
              _tmpVotes = null
            } else {
              _tmpVotes = _cursor.getInt(_cursorIndexOfVotes)
            }
            val _tmpVisitList: Boolean
            val _tmp_20: Int = _cursor.getInt(_cursorIndexOfVisitList)
            _tmpVisitList = _tmp_20 != 0
            val _tmp_21: String?
            if (_cursor.isNull(_cursorIndexOfCouponCommerceId)) {
              _tmp_21 = null
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfCouponCommerceId)
            }
            val _tmpCouponExchangesBuildings: List<Long> = DatabaseConverters.toLongList(_tmp_21)
            val _tmpCouponExchangesReminder: Int
            _tmpCouponExchangesReminder = _cursor.getInt(_cursorIndexOfCouponExchangesReminder)
            // Built with the same argument order as in getAll. A change to ProposalLocal's
            // constructor has to be repeated in every copy of this call in the class.
            _item =
                ProposalLocal(_tmpId,_tmpName!!,_tmpType!!,_tmpStartDate!!,_tmpEndDate!!,_tmpEventStartDate,_tmpEventEndDate,_tmpDescription!!,_tmpImageUrl,_tmpCouponUsageLimit,_tmpCouponUsages,_tmpCouponText,_tmpCommerceId,_tmpCommerce,_tmpCategoryId,_tmpCategory,_tmpCampaignId,_tmpZoneCode,_tmpFeatured,_tmpEvent,_tmpPriority,_tmpHideHome,_tmpLikeStatus!!,_tmpLastUpdateTime!!,_tmpCouponUsed,_tmpUserTypes,_tmpExtras,_tmpCouponBuildings,_tmpPosition,_tmpShowInInbox,_tmpRead,_tmpMultiExchange,_tmpExchangeLimitByUser,_tmpExchangesByUserDates,_tmpShowPoll,_tmpVoted,_tmpVotes,_tmpVisitList,_tmpCouponExchangesBuildings,_tmpCouponExchangesReminder
                != 0)
            _result.add(_item)
          }
          return _result
        } finally {
          // Runs even if a row fails mapping, so no cursor is left open after an exception.
          _cursor.close()
          // Returns the query object, with its bound id, to the pool once the read is over.
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the rows whose featured column equals 1, sorted by position. No argument is bound.
   */
  public override suspend fun getFavorites(): List<ProposalLocal> {
    // As with event in getAll, only an exact 1 matches. A featured value of 2 is excluded here,
    // although the mapping would read it as true.
    val _sql: String = "SELECT * FROM proposal WHERE featured = 1 ORDER BY position"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    // A fresh signal per call, as in every read in this class.
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    // A read with no transaction requested, mapped inline with the same template as getAll.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<ProposalLocal>> {
      public override fun call(): List<ProposalLocal> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "start_date")
          val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "end_date")
          val _cursorIndexOfEventStartDate: Int = getColumnIndexOrThrow(_cursor, "event_start_date")
          val _cursorIndexOfEventEndDate: Int = getColumnIndexOrThrow(_cursor, "event_end_date")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "image_url")
          val _cursorIndexOfCouponUsageLimit: Int = getColumnIndexOrThrow(_cursor, "coupon_usage_limit")
          val _cursorIndexOfCouponUsages: Int = getColumnIndexOrThrow(_cursor, "coupon_usages")
          val _cursorIndexOfCouponText: Int = getColumnIndexOrThrow(_cursor, "coupon_text")
          val _cursorIndexOfCommerceId: Int = getColumnIndexOrThrow(_cursor, "commerce_id")
          val _cursorIndexOfCommerce: Int = getColumnIndexOrThrow(_cursor, "commerce")
          val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_cursor, "category_id")
          val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfCampaignId: Int = getColumnIndexOrThrow(_cursor, "campaign_id")
          val _cursorIndexOfZoneCode: Int = getColumnIndexOrThrow(_cursor, "zone_code")
          val _cursorIndexOfFeatured: Int = getColumnIndexOrThrow(_cursor, "featured")
          val _cursorIndexOfEvent: Int = getColumnIndexOrThrow(_cursor, "event")
          val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
          val _cursorIndexOfHideHome: Int = getColumnIndexOrThrow(_cursor, "hide_home")
          val _cursorIndexOfLikeStatus: Int = getColumnIndexOrThrow(_cursor, "likestatus")
          val _cursorIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_cursor, "last_update_time")
          val _cursorIndexOfCouponUsed: Int = getColumnIndexOrThrow(_cursor, "coupon_used")
          val _cursorIndexOfUserTypes: Int = getColumnIndexOrThrow(_cursor, "usertypes")
          val _cursorIndexOfExtras: Int = getColumnIndexOrThrow(_cursor, "extras")
          val _cursorIndexOfCouponBuildings: Int = getColumnIndexOrThrow(_cursor, "coupon_buildings")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfShowInInbox: Int = getColumnIndexOrThrow(_cursor, "show_in_inbox")
          val _cursorIndexOfRead: Int = getColumnIndexOrThrow(_cursor, "read")
          val _cursorIndexOfMultiExchange: Int = getColumnIndexOrThrow(_cursor, "multi_exchange")
          val _cursorIndexOfExchangeLimitByUser: Int = getColumnIndexOrThrow(_cursor, "exchange_limit_by_user")
          val _cursorIndexOfExchangesByUserDates: Int = getColumnIndexOrThrow(_cursor, "exchanges_by_user_dates")
          val _cursorIndexOfShowPoll: Int = getColumnIndexOrThrow(_cursor, "show_poll")
          val _cursorIndexOfVoted: Int = getColumnIndexOrThrow(_cursor, "voted")
          val _cursorIndexOfVotes: Int = getColumnIndexOrThrow(_cursor, "votes")
          val _cursorIndexOfVisitList: Int = getColumnIndexOrThrow(_cursor, "visit_list")
          val _cursorIndexOfCouponCommerceId: Int = getColumnIndexOrThrow(_cursor, "coupon_commerce_id")
          val _cursorIndexOfCouponExchangesReminder: Int = getColumnIndexOrThrow(_cursor, "coupon_exchanges_reminder")
          val _result: MutableList<ProposalLocal> = ArrayList<ProposalLocal>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ProposalLocal
            val _tmpId: Long = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStartDate)
            }
            val _tmpStartDate: Calendar? = DateConverter.toCalendar(_tmp)
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEndDate)
            }
            val _tmpEndDate: Calendar? = DateConverter.toCalendar(_tmp_1)
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfEventStartDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEventStartDate)
            }
            val _tmpEventStartDate: Calendar? = DateConverter.toCalendar(_tmp_2)
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfEventEndDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfEventEndDate)
            }
            val _tmpEventEndDate: Calendar? = DateConverter.toCalendar(_tmp_3)
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            // image_url stays nullable. No check is made that the text is a usable address.
            val _tmpImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
            }
            val _tmpCouponUsageLimit: Long?
            if (_cursor.isNull(_cursorIndexOfCouponUsageLimit)) {
              _tmpCouponUsageLimit = null
            } else {
              _tmpCouponUsageLimit = _cursor.getLong(_cursorIndexOfCouponUsageLimit)
            }
            val _tmpCouponUsages: Long?
            if (_cursor.isNull(_cursorIndexOfCouponUsages)) {
              _tmpCouponUsages = null
            } else {
              _tmpCouponUsages = _cursor.getLong(_cursorIndexOfCouponUsages)
            }
            // coupon_text stays nullable and is passed through unchanged.
            val _tmpCouponText: String?
            if (_cursor.isNull(_cursorIndexOfCouponText)) {
              _tmpCouponText = null
            } else {
              _tmpCouponText = _cursor.getString(_cursorIndexOfCouponText)
            }
            val _tmpCommerceId: Long?
            if (_cursor.isNull(_cursorIndexOfCommerceId)) {
              _tmpCommerceId = null
            } else {
              _tmpCommerceId = _cursor.getLong(_cursorIndexOfCommerceId)
            }
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfCommerce)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCommerce)
            }
            val _tmpCommerce: CommerceLocal? = commerceFromJson(_tmp_4)
            val _tmpCategoryId: Long?
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId)
            }
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCategory)
            }
            val _tmpCategory: CategoryLocal? = categoryFromJson(_tmp_5)
            val _tmpCampaignId: Long?
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null
            } else {
              _tmpCampaignId = _cursor.getLong(_cursorIndexOfCampaignId)
            }
            val _tmpZoneCode: String?
            if (_cursor.isNull(_cursorIndexOfZoneCode)) {
              _tmpZoneCode = null
            } else {
              _tmpZoneCode = _cursor.getString(_cursorIndexOfZoneCode)
            }
            // Every row reaching this point matched featured = 1 in the query, so this flag reads
            // as true for all of them.
            val _tmpFeatured: Boolean
            val _tmp_6: Int = _cursor.getInt(_cursorIndexOfFeatured)
            _tmpFeatured = _tmp_6 != 0
            val _tmpEvent: Boolean
            val _tmp_7: Int = _cursor.getInt(_cursorIndexOfEvent)
            _tmpEvent = _tmp_7 != 0
            val _tmpPriority: Long?
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null
            } else {
              _tmpPriority = _cursor.getLong(_cursorIndexOfPriority)
            }
            // hide_home is read independently of the favorite filter. A favorite can therefore
            // also carry the hidden flag that getHighlighted filters out.
            val _tmpHideHome: Boolean
            val _tmp_8: Int = _cursor.getInt(_cursorIndexOfHideHome)
            _tmpHideHome = _tmp_8 != 0
            val _tmpLikeStatus: Proposal.LikeStatus? = toLikeStatus(this@ProposalDaoImpl, _cursor.getString(_cursorIndexOfLikeStatus))
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfLastUpdateTime)
            }
            val _tmpLastUpdateTime: Calendar? = DateConverter.toCalendar(_tmp_10)
            val _tmp_11: String?
            if (_cursor.isNull(_cursorIndexOfCouponUsed)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfCouponUsed)
            }
            val _tmpCouponUsed: Calendar? = DateConverter.toCalendar(_tmp_11)
            val _tmp_12: String?
            if (_cursor.isNull(_cursorIndexOfUserTypes)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfUserTypes)
            }
            val _tmpUserTypes: List<String> = StringListConverter.fromString(_tmp_12)
            val _tmp_13: String?
            if (_cursor.isNull(_cursorIndexOfExtras)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfExtras)
            }
            val _tmpExtras: List<ExtraAttributeLocal> = extraAttributesFromJson(_tmp_13).orEmpty()
            val _tmp_14: String?
            if (_cursor.isNull(_cursorIndexOfCouponBuildings)) {
              _tmp_14 = null
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfCouponBuildings)
            }
            val _tmpCouponBuildings: List<Long> = DatabaseConverters.toLongList(_tmp_14)
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpShowInInbox: Boolean
            val _tmp_15: Int = _cursor.getInt(_cursorIndexOfShowInInbox)
            _tmpShowInInbox = _tmp_15 != 0
            val _tmpRead: Boolean
            val _tmp_16: Int = _cursor.getInt(_cursorIndexOfRead)
            _tmpRead = _tmp_16 != 0
            val _tmpMultiExchange: Int?
            if (_cursor.isNull(_cursorIndexOfMultiExchange)) {
              _tmpMultiExchange = null
            } else {
              _tmpMultiExchange = _cursor.getInt(_cursorIndexOfMultiExchange)
            }
            val _tmpExchangeLimitByUser: Int?
            if (_cursor.isNull(_cursorIndexOfExchangeLimitByUser)) {
              _tmpExchangeLimitByUser = null
            } else {
              _tmpExchangeLimitByUser = _cursor.getInt(_cursorIndexOfExchangeLimitByUser)
            }
            val _tmp_17: String?
            if (_cursor.isNull(_cursorIndexOfExchangesByUserDates)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfExchangesByUserDates)
            }
            val _tmpExchangesByUserDates: List<String> = StringListConverter.fromString(_tmp_17)
            // Like the other flags, show_poll treats any non-zero integer as true.
            val _tmpShowPoll: Boolean
            val _tmp_18: Int = _cursor.getInt(_cursorIndexOfShowPoll)
            _tmpShowPoll = _tmp_18 != 0
            val _tmpVoted: Boolean
            val _tmp_19: Int = _cursor.getInt(_cursorIndexOfVoted)
            _tmpVoted = _tmp_19 != 0
            val _tmpVotes: Int?
            if (_cursor.isNull(_cursorIndexOfVotes)) {
              _tmpVotes = null
            } else {
              _tmpVotes = _cursor.getInt(_cursorIndexOfVotes)
            }
            val _tmpVisitList: Boolean
            val _tmp_20: Int = _cursor.getInt(_cursorIndexOfVisitList)
            _tmpVisitList = _tmp_20 != 0
            val _tmp_21: String?
            if (_cursor.isNull(_cursorIndexOfCouponCommerceId)) {
              _tmp_21 = null
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfCouponCommerceId)
            }
            val _tmpCouponExchangesBuildings: List<Long> = DatabaseConverters.toLongList(_tmp_21)
            val _tmpCouponExchangesReminder: Int
            _tmpCouponExchangesReminder = _cursor.getInt(_cursorIndexOfCouponExchangesReminder)
            // Same positional construction and the same seven !! assertions as in getAll.
            _item =
                ProposalLocal(_tmpId,_tmpName!!,_tmpType!!,_tmpStartDate!!,_tmpEndDate!!,_tmpEventStartDate,_tmpEventEndDate,_tmpDescription!!,_tmpImageUrl,_tmpCouponUsageLimit,_tmpCouponUsages,_tmpCouponText,_tmpCommerceId,_tmpCommerce,_tmpCategoryId,_tmpCategory,_tmpCampaignId,_tmpZoneCode,_tmpFeatured,_tmpEvent,_tmpPriority,_tmpHideHome,_tmpLikeStatus!!,_tmpLastUpdateTime!!,_tmpCouponUsed,_tmpUserTypes,_tmpExtras,_tmpCouponBuildings,_tmpPosition,_tmpShowInInbox,_tmpRead,_tmpMultiExchange,_tmpExchangeLimitByUser,_tmpExchangesByUserDates,_tmpShowPoll,_tmpVoted,_tmpVotes,_tmpVisitList,_tmpCouponExchangesBuildings,_tmpCouponExchangesReminder
                != 0)
            _result.add(_item)
          }
          return _result
        } finally {
          // The cursor is closed before release, whether the loop finished or threw.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns every row whose show_in_inbox equals 1, read or not. The ORDER BY puts the unread ones
   * first.
   */
  public override suspend fun getUnread(): List<ProposalLocal> {
    // read sorts ascending, so rows with read 0 come before rows with read 1, and position orders
    // the rows within each group. For example, rows (read 1, pos 1), (read 0, pos 5) and (read 0,
    // pos 2) come back as pos 2, pos 5, pos 1.
    val _sql: String = "SELECT * FROM proposal where show_in_inbox = 1 ORDER BY read ASC, position"
    // No arguments, so the pooled query reserves no binding slots.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    // Mapped inline with the same template as getAll.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<ProposalLocal>> {
      public override fun call(): List<ProposalLocal> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "start_date")
          val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "end_date")
          val _cursorIndexOfEventStartDate: Int = getColumnIndexOrThrow(_cursor, "event_start_date")
          val _cursorIndexOfEventEndDate: Int = getColumnIndexOrThrow(_cursor, "event_end_date")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "image_url")
          val _cursorIndexOfCouponUsageLimit: Int = getColumnIndexOrThrow(_cursor, "coupon_usage_limit")
          val _cursorIndexOfCouponUsages: Int = getColumnIndexOrThrow(_cursor, "coupon_usages")
          val _cursorIndexOfCouponText: Int = getColumnIndexOrThrow(_cursor, "coupon_text")
          val _cursorIndexOfCommerceId: Int = getColumnIndexOrThrow(_cursor, "commerce_id")
          val _cursorIndexOfCommerce: Int = getColumnIndexOrThrow(_cursor, "commerce")
          val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_cursor, "category_id")
          val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfCampaignId: Int = getColumnIndexOrThrow(_cursor, "campaign_id")
          val _cursorIndexOfZoneCode: Int = getColumnIndexOrThrow(_cursor, "zone_code")
          val _cursorIndexOfFeatured: Int = getColumnIndexOrThrow(_cursor, "featured")
          val _cursorIndexOfEvent: Int = getColumnIndexOrThrow(_cursor, "event")
          val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
          val _cursorIndexOfHideHome: Int = getColumnIndexOrThrow(_cursor, "hide_home")
          val _cursorIndexOfLikeStatus: Int = getColumnIndexOrThrow(_cursor, "likestatus")
          val _cursorIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_cursor, "last_update_time")
          val _cursorIndexOfCouponUsed: Int = getColumnIndexOrThrow(_cursor, "coupon_used")
          val _cursorIndexOfUserTypes: Int = getColumnIndexOrThrow(_cursor, "usertypes")
          val _cursorIndexOfExtras: Int = getColumnIndexOrThrow(_cursor, "extras")
          val _cursorIndexOfCouponBuildings: Int = getColumnIndexOrThrow(_cursor, "coupon_buildings")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfShowInInbox: Int = getColumnIndexOrThrow(_cursor, "show_in_inbox")
          val _cursorIndexOfRead: Int = getColumnIndexOrThrow(_cursor, "read")
          val _cursorIndexOfMultiExchange: Int = getColumnIndexOrThrow(_cursor, "multi_exchange")
          val _cursorIndexOfExchangeLimitByUser: Int = getColumnIndexOrThrow(_cursor, "exchange_limit_by_user")
          val _cursorIndexOfExchangesByUserDates: Int = getColumnIndexOrThrow(_cursor, "exchanges_by_user_dates")
          val _cursorIndexOfShowPoll: Int = getColumnIndexOrThrow(_cursor, "show_poll")
          val _cursorIndexOfVoted: Int = getColumnIndexOrThrow(_cursor, "voted")
          val _cursorIndexOfVotes: Int = getColumnIndexOrThrow(_cursor, "votes")
          val _cursorIndexOfVisitList: Int = getColumnIndexOrThrow(_cursor, "visit_list")
          val _cursorIndexOfCouponCommerceId: Int = getColumnIndexOrThrow(_cursor, "coupon_commerce_id")
          val _cursorIndexOfCouponExchangesReminder: Int = getColumnIndexOrThrow(_cursor, "coupon_exchanges_reminder")
          val _result: MutableList<ProposalLocal> = ArrayList<ProposalLocal>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ProposalLocal
            val _tmpId: Long = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStartDate)
            }
            val _tmpStartDate: Calendar? = DateConverter.toCalendar(_tmp)
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEndDate)
            }
            val _tmpEndDate: Calendar? = DateConverter.toCalendar(_tmp_1)
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfEventStartDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEventStartDate)
            }
            val _tmpEventStartDate: Calendar? = DateConverter.toCalendar(_tmp_2)
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfEventEndDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfEventEndDate)
            }
            val _tmpEventEndDate: Calendar? = DateConverter.toCalendar(_tmp_3)
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
            }
            val _tmpCouponUsageLimit: Long?
            if (_cursor.isNull(_cursorIndexOfCouponUsageLimit)) {
              _tmpCouponUsageLimit = null
            } else {
              _tmpCouponUsageLimit = _cursor.getLong(_cursorIndexOfCouponUsageLimit)
            }
            val _tmpCouponUsages: Long?
            if (_cursor.isNull(_cursorIndexOfCouponUsages)) {
              _tmpCouponUsages = null
            } else {
              _tmpCouponUsages = _cursor.getLong(_cursorIndexOfCouponUsages)
            }
            val _tmpCouponText: String?
            if (_cursor.isNull(_cursorIndexOfCouponText)) {
              _tmpCouponText = null
            } else {
              _tmpCouponText = _cursor.getString(_cursorIndexOfCouponText)
            }
            val _tmpCommerceId: Long?
            if (_cursor.isNull(_cursorIndexOfCommerceId)) {
              _tmpCommerceId = null
            } else {
              _tmpCommerceId = _cursor.getLong(_cursorIndexOfCommerceId)
            }
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfCommerce)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCommerce)
            }
            val _tmpCommerce: CommerceLocal? = commerceFromJson(_tmp_4)
            val _tmpCategoryId: Long?
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId)
            }
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCategory)
            }
            val _tmpCategory: CategoryLocal? = categoryFromJson(_tmp_5)
            // campaign_id stays a nullable Long, with NULL kept distinct from 0.
            val _tmpCampaignId: Long?
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null
            } else {
              _tmpCampaignId = _cursor.getLong(_cursorIndexOfCampaignId)
            }
            // zone_code stays a nullable String, passed through without conversion.
            val _tmpZoneCode: String?
            if (_cursor.isNull(_cursorIndexOfZoneCode)) {
              _tmpZoneCode = null
            } else {
              _tmpZoneCode = _cursor.getString(_cursorIndexOfZoneCode)
            }
            val _tmpFeatured: Boolean
            val _tmp_6: Int = _cursor.getInt(_cursorIndexOfFeatured)
            _tmpFeatured = _tmp_6 != 0
            val _tmpEvent: Boolean
            val _tmp_7: Int = _cursor.getInt(_cursorIndexOfEvent)
            _tmpEvent = _tmp_7 != 0
            val _tmpPriority: Long?
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null
            } else {
              _tmpPriority = _cursor.getLong(_cursorIndexOfPriority)
            }
            val _tmpHideHome: Boolean
            val _tmp_8: Int = _cursor.getInt(_cursorIndexOfHideHome)
            _tmpHideHome = _tmp_8 != 0
            val _tmpLikeStatus: Proposal.LikeStatus? = toLikeStatus(this@ProposalDaoImpl, _cursor.getString(_cursorIndexOfLikeStatus))
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfLastUpdateTime)
            }
            val _tmpLastUpdateTime: Calendar? = DateConverter.toCalendar(_tmp_10)
            val _tmp_11: String?
            if (_cursor.isNull(_cursorIndexOfCouponUsed)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfCouponUsed)
            }
            val _tmpCouponUsed: Calendar? = DateConverter.toCalendar(_tmp_11)
            val _tmp_12: String?
            if (_cursor.isNull(_cursorIndexOfUserTypes)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfUserTypes)
            }
            val _tmpUserTypes: List<String> = StringListConverter.fromString(_tmp_12)
            val _tmp_13: String?
            if (_cursor.isNull(_cursorIndexOfExtras)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfExtras)
            }
            val _tmpExtras: List<ExtraAttributeLocal> = extraAttributesFromJson(_tmp_13).orEmpty()
            val _tmp_14: String?
            if (_cursor.isNull(_cursorIndexOfCouponBuildings)) {
              _tmp_14 = null
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfCouponBuildings)
            }
            val _tmpCouponBuildings: List<Long> = DatabaseConverters.toLongList(_tmp_14)
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            // Every row returned here matched show_in_inbox = 1, so this flag reads true for all
            // of them.
            val _tmpShowInInbox: Boolean
            val _tmp_15: Int = _cursor.getInt(_cursorIndexOfShowInInbox)
            _tmpShowInInbox = _tmp_15 != 0
            // This is the value the query sorts on. 0 maps to false, which is why the rows mapped
            // with read false lead the list.
            val _tmpRead: Boolean
            val _tmp_16: Int = _cursor.getInt(_cursorIndexOfRead)
            _tmpRead = _tmp_16 != 0
            val _tmpMultiExchange: Int?
            if (_cursor.isNull(_cursorIndexOfMultiExchange)) {
              _tmpMultiExchange = null
            } else {
              _tmpMultiExchange = _cursor.getInt(_cursorIndexOfMultiExchange)
            }
            val _tmpExchangeLimitByUser: Int?
            if (_cursor.isNull(_cursorIndexOfExchangeLimitByUser)) {
              _tmpExchangeLimitByUser = null
            } else {
              _tmpExchangeLimitByUser = _cursor.getInt(_cursorIndexOfExchangeLimitByUser)
            }
            val _tmp_17: String?
            if (_cursor.isNull(_cursorIndexOfExchangesByUserDates)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfExchangesByUserDates)
            }
            val _tmpExchangesByUserDates: List<String> = StringListConverter.fromString(_tmp_17)
            val _tmpShowPoll: Boolean
            val _tmp_18: Int = _cursor.getInt(_cursorIndexOfShowPoll)
            _tmpShowPoll = _tmp_18 != 0
            val _tmpVoted: Boolean
            val _tmp_19: Int = _cursor.getInt(_cursorIndexOfVoted)
            _tmpVoted = _tmp_19 != 0
            val _tmpVotes: Int?
            if (_cursor.isNull(_cursorIndexOfVotes)) {
              _tmpVotes = null
            } else {
              _tmpVotes = _cursor.getInt(_cursorIndexOfVotes)
            }
            val _tmpVisitList: Boolean
            val _tmp_20: Int = _cursor.getInt(_cursorIndexOfVisitList)
            _tmpVisitList = _tmp_20 != 0
            val _tmp_21: String?
            if (_cursor.isNull(_cursorIndexOfCouponCommerceId)) {
              _tmp_21 = null
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfCouponCommerceId)
            }
            val _tmpCouponExchangesBuildings: List<Long> = DatabaseConverters.toLongList(_tmp_21)
            val _tmpCouponExchangesReminder: Int
            _tmpCouponExchangesReminder = _cursor.getInt(_cursorIndexOfCouponExchangesReminder)
            // Same construction as getAll. A NULL in any asserted column throws, and then no inbox
            // list is returned at all.
            _item =
                ProposalLocal(_tmpId,_tmpName!!,_tmpType!!,_tmpStartDate!!,_tmpEndDate!!,_tmpEventStartDate,_tmpEventEndDate,_tmpDescription!!,_tmpImageUrl,_tmpCouponUsageLimit,_tmpCouponUsages,_tmpCouponText,_tmpCommerceId,_tmpCommerce,_tmpCategoryId,_tmpCategory,_tmpCampaignId,_tmpZoneCode,_tmpFeatured,_tmpEvent,_tmpPriority,_tmpHideHome,_tmpLikeStatus!!,_tmpLastUpdateTime!!,_tmpCouponUsed,_tmpUserTypes,_tmpExtras,_tmpCouponBuildings,_tmpPosition,_tmpShowInInbox,_tmpRead,_tmpMultiExchange,_tmpExchangeLimitByUser,_tmpExchangesByUserDates,_tmpShowPoll,_tmpVoted,_tmpVotes,_tmpVisitList,_tmpCouponExchangesBuildings,_tmpCouponExchangesReminder
                != 0)
            _result.add(_item)
          }
          // The order built by the query is preserved, because rows were appended as the cursor
          // produced them.
          return _result
        } finally {
          // Closed in finally, as in every inline read.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the rows whose name or description contains text anywhere, sorted by position. A null
   * text matches nothing and gives an empty list. An empty text becomes the pattern %% and matches
   * every row with a non-null name or description.
   */
  public override suspend fun searchByName(text: String?): List<ProposalLocal> {
    // The pattern is built in SQL by putting % on both sides of the argument, so the text pizza
    // becomes %pizza%. SQLite's LIKE ignores ASCII case by default. A % or _ inside text acts as a
    // wildcard, because no ESCAPE clause is given.
    val _sql: String = "SELECT * FROM proposal where name LIKE '%' || ? || '%' OR description LIKE '%' || ? || '%' ORDER BY position"
    // Two slots, because the same text fills both ? placeholders.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    // Placeholder 1 is the one compared against name.
    var _argIndex: Int = 1
    // bindString takes only a non-null String, so a null text needs the separate bindNull path.
    if (text == null) {
      // A bound NULL makes the concatenated pattern NULL. Neither LIKE is then true, so no row
      // matches.
      _statement.bindNull(_argIndex)
    } else {
      // The text is bound as a parameter and never spliced into the SQL string, so quotes inside
      // it are matched as plain characters.
      _statement.bindString(_argIndex, text)
    }
    // Placeholder 2 is the one compared against description, and it receives the same value.
    _argIndex = 2
    // The same null test is repeated, so both placeholders always hold identical values.
    if (text == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, text)
    }
    // Binding is complete before execute, so the Callable only reads.
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    // Mapped inline with the same template as getAll.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<ProposalLocal>> {
      public override fun call(): List<ProposalLocal> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "start_date")
          val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "end_date")
          val _cursorIndexOfEventStartDate: Int = getColumnIndexOrThrow(_cursor, "event_start_date")
          val _cursorIndexOfEventEndDate: Int = getColumnIndexOrThrow(_cursor, "event_end_date")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "image_url")
          val _cursorIndexOfCouponUsageLimit: Int = getColumnIndexOrThrow(_cursor, "coupon_usage_limit")
          val _cursorIndexOfCouponUsages: Int = getColumnIndexOrThrow(_cursor, "coupon_usages")
          val _cursorIndexOfCouponText: Int = getColumnIndexOrThrow(_cursor, "coupon_text")
          val _cursorIndexOfCommerceId: Int = getColumnIndexOrThrow(_cursor, "commerce_id")
          val _cursorIndexOfCommerce: Int = getColumnIndexOrThrow(_cursor, "commerce")
          val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_cursor, "category_id")
          val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfCampaignId: Int = getColumnIndexOrThrow(_cursor, "campaign_id")
          val _cursorIndexOfZoneCode: Int = getColumnIndexOrThrow(_cursor, "zone_code")
          val _cursorIndexOfFeatured: Int = getColumnIndexOrThrow(_cursor, "featured")
          val _cursorIndexOfEvent: Int = getColumnIndexOrThrow(_cursor, "event")
          val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
          val _cursorIndexOfHideHome: Int = getColumnIndexOrThrow(_cursor, "hide_home")
          val _cursorIndexOfLikeStatus: Int = getColumnIndexOrThrow(_cursor, "likestatus")
          val _cursorIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_cursor, "last_update_time")
          val _cursorIndexOfCouponUsed: Int = getColumnIndexOrThrow(_cursor, "coupon_used")
          val _cursorIndexOfUserTypes: Int = getColumnIndexOrThrow(_cursor, "usertypes")
          val _cursorIndexOfExtras: Int = getColumnIndexOrThrow(_cursor, "extras")
          val _cursorIndexOfCouponBuildings: Int = getColumnIndexOrThrow(_cursor, "coupon_buildings")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfShowInInbox: Int = getColumnIndexOrThrow(_cursor, "show_in_inbox")
          val _cursorIndexOfRead: Int = getColumnIndexOrThrow(_cursor, "read")
          val _cursorIndexOfMultiExchange: Int = getColumnIndexOrThrow(_cursor, "multi_exchange")
          val _cursorIndexOfExchangeLimitByUser: Int = getColumnIndexOrThrow(_cursor, "exchange_limit_by_user")
          val _cursorIndexOfExchangesByUserDates: Int = getColumnIndexOrThrow(_cursor, "exchanges_by_user_dates")
          val _cursorIndexOfShowPoll: Int = getColumnIndexOrThrow(_cursor, "show_poll")
          val _cursorIndexOfVoted: Int = getColumnIndexOrThrow(_cursor, "voted")
          val _cursorIndexOfVotes: Int = getColumnIndexOrThrow(_cursor, "votes")
          val _cursorIndexOfVisitList: Int = getColumnIndexOrThrow(_cursor, "visit_list")
          val _cursorIndexOfCouponCommerceId: Int = getColumnIndexOrThrow(_cursor, "coupon_commerce_id")
          val _cursorIndexOfCouponExchangesReminder: Int = getColumnIndexOrThrow(_cursor, "coupon_exchanges_reminder")
          val _result: MutableList<ProposalLocal> = ArrayList<ProposalLocal>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ProposalLocal
            val _tmpId: Long = _cursor.getLong(_cursorIndexOfId)
            // name is one of the two searched columns. A row can match through its description
            // while its name is NULL, and the !! at construction then fails the whole call.
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStartDate)
            }
            val _tmpStartDate: Calendar? = DateConverter.toCalendar(_tmp)
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEndDate)
            }
            val _tmpEndDate: Calendar? = DateConverter.toCalendar(_tmp_1)
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfEventStartDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEventStartDate)
            }
            val _tmpEventStartDate: Calendar? = DateConverter.toCalendar(_tmp_2)
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfEventEndDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfEventEndDate)
            }
            val _tmpEventEndDate: Calendar? = DateConverter.toCalendar(_tmp_3)
            // description is the other searched column. It is also asserted with !!, so a row
            // matched only by name must still have a description.
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
            }
            val _tmpCouponUsageLimit: Long?
            if (_cursor.isNull(_cursorIndexOfCouponUsageLimit)) {
              _tmpCouponUsageLimit = null
            } else {
              _tmpCouponUsageLimit = _cursor.getLong(_cursorIndexOfCouponUsageLimit)
            }
            val _tmpCouponUsages: Long?
            if (_cursor.isNull(_cursorIndexOfCouponUsages)) {
              _tmpCouponUsages = null
            } else {
              _tmpCouponUsages = _cursor.getLong(_cursorIndexOfCouponUsages)
            }
            val _tmpCouponText: String?
            if (_cursor.isNull(_cursorIndexOfCouponText)) {
              _tmpCouponText = null
            } else {
              _tmpCouponText = _cursor.getString(_cursorIndexOfCouponText)
            }
            val _tmpCommerceId: Long?
            if (_cursor.isNull(_cursorIndexOfCommerceId)) {
              _tmpCommerceId = null
            } else {
              _tmpCommerceId = _cursor.getLong(_cursorIndexOfCommerceId)
            }
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfCommerce)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCommerce)
            }
            val _tmpCommerce: CommerceLocal? = commerceFromJson(_tmp_4)
            val _tmpCategoryId: Long?
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId)
            }
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCategory)
            }
            val _tmpCategory: CategoryLocal? = categoryFromJson(_tmp_5)
            val _tmpCampaignId: Long?
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null
            } else {
              _tmpCampaignId = _cursor.getLong(_cursorIndexOfCampaignId)
            }
            val _tmpZoneCode: String?
            if (_cursor.isNull(_cursorIndexOfZoneCode)) {
              _tmpZoneCode = null
            } else {
              _tmpZoneCode = _cursor.getString(_cursorIndexOfZoneCode)
            }
            val _tmpFeatured: Boolean
            val _tmp_6: Int = _cursor.getInt(_cursorIndexOfFeatured)
            _tmpFeatured = _tmp_6 != 0
            val _tmpEvent: Boolean
            val _tmp_7: Int = _cursor.getInt(_cursorIndexOfEvent)
            _tmpEvent = _tmp_7 != 0
            val _tmpPriority: Long?
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null
            } else {
              _tmpPriority = _cursor.getLong(_cursorIndexOfPriority)
            }
            val _tmpHideHome: Boolean
            val _tmp_8: Int = _cursor.getInt(_cursorIndexOfHideHome)
            _tmpHideHome = _tmp_8 != 0
            val _tmpLikeStatus: Proposal.LikeStatus? = toLikeStatus(this@ProposalDaoImpl, _cursor.getString(_cursorIndexOfLikeStatus))
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfLastUpdateTime)
            }
            val _tmpLastUpdateTime: Calendar? = DateConverter.toCalendar(_tmp_10)
            val _tmp_11: String?
            if (_cursor.isNull(_cursorIndexOfCouponUsed)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfCouponUsed)
            }
            val _tmpCouponUsed: Calendar? = DateConverter.toCalendar(_tmp_11)
            val _tmp_12: String?
            if (_cursor.isNull(_cursorIndexOfUserTypes)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfUserTypes)
            }
            val _tmpUserTypes: List<String> = StringListConverter.fromString(_tmp_12)
            val _tmp_13: String?
            if (_cursor.isNull(_cursorIndexOfExtras)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfExtras)
            }
            val _tmpExtras: List<ExtraAttributeLocal> = extraAttributesFromJson(_tmp_13).orEmpty()
            val _tmp_14: String?
            if (_cursor.isNull(_cursorIndexOfCouponBuildings)) {
              _tmp_14 = null
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfCouponBuildings)
            }
            val _tmpCouponBuildings: List<Long> = DatabaseConverters.toLongList(_tmp_14)
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpShowInInbox: Boolean
            val _tmp_15: Int = _cursor.getInt(_cursorIndexOfShowInInbox)
            _tmpShowInInbox = _tmp_15 != 0
            val _tmpRead: Boolean
            val _tmp_16: Int = _cursor.getInt(_cursorIndexOfRead)
            _tmpRead = _tmp_16 != 0
            val _tmpMultiExchange: Int?
            if (_cursor.isNull(_cursorIndexOfMultiExchange)) {
              _tmpMultiExchange = null
            } else {
              _tmpMultiExchange = _cursor.getInt(_cursorIndexOfMultiExchange)
            }
            val _tmpExchangeLimitByUser: Int?
            if (_cursor.isNull(_cursorIndexOfExchangeLimitByUser)) {
              _tmpExchangeLimitByUser = null
            } else {
              _tmpExchangeLimitByUser = _cursor.getInt(_cursorIndexOfExchangeLimitByUser)
            }
            val _tmp_17: String?
            if (_cursor.isNull(_cursorIndexOfExchangesByUserDates)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfExchangesByUserDates)
            }
            val _tmpExchangesByUserDates: List<String> = StringListConverter.fromString(_tmp_17)
            val _tmpShowPoll: Boolean
            val _tmp_18: Int = _cursor.getInt(_cursorIndexOfShowPoll)
            _tmpShowPoll = _tmp_18 != 0
            val _tmpVoted: Boolean
            val _tmp_19: Int = _cursor.getInt(_cursorIndexOfVoted)
            _tmpVoted = _tmp_19 != 0
            val _tmpVotes: Int?
            if (_cursor.isNull(_cursorIndexOfVotes)) {
              _tmpVotes = null
            } else {
              _tmpVotes = _cursor.getInt(_cursorIndexOfVotes)
            }
            val _tmpVisitList: Boolean
            val _tmp_20: Int = _cursor.getInt(_cursorIndexOfVisitList)
            _tmpVisitList = _tmp_20 != 0
            val _tmp_21: String?
            if (_cursor.isNull(_cursorIndexOfCouponCommerceId)) {
              _tmp_21 = null
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfCouponCommerceId)
            }
            val _tmpCouponExchangesBuildings: List<Long> = DatabaseConverters.toLongList(_tmp_21)
            val _tmpCouponExchangesReminder: Int
            _tmpCouponExchangesReminder = _cursor.getInt(_cursorIndexOfCouponExchangesReminder)
            // Same construction as getAll.
            _item =
                ProposalLocal(_tmpId,_tmpName!!,_tmpType!!,_tmpStartDate!!,_tmpEndDate!!,_tmpEventStartDate,_tmpEventEndDate,_tmpDescription!!,_tmpImageUrl,_tmpCouponUsageLimit,_tmpCouponUsages,_tmpCouponText,_tmpCommerceId,_tmpCommerce,_tmpCategoryId,_tmpCategory,_tmpCampaignId,_tmpZoneCode,_tmpFeatured,_tmpEvent,_tmpPriority,_tmpHideHome,_tmpLikeStatus!!,_tmpLastUpdateTime!!,_tmpCouponUsed,_tmpUserTypes,_tmpExtras,_tmpCouponBuildings,_tmpPosition,_tmpShowInInbox,_tmpRead,_tmpMultiExchange,_tmpExchangeLimitByUser,_tmpExchangesByUserDates,_tmpShowPoll,_tmpVoted,_tmpVotes,_tmpVisitList,_tmpCouponExchangesBuildings,_tmpCouponExchangesReminder
                != 0)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closed in finally, before the query goes back to the pool.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Filters on commerce_id: it returns the rows whose commerce_id equals id. Row mapping is left
   * to ProposalByCommerceCallable instead of being done inline.
   */
  public override suspend fun getById(id: Long): List<ProposalLocal> {
    // A NULL commerce_id never equals the bound value, so rows without a commerce id are never
    // returned here.
    val _sql: String = "SELECT * FROM proposal WHERE commerce_id = ? ORDER BY position"
    // One slot for the single id argument.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // For id 42 the effective filter is commerce_id = 42.
    _statement.bindLong(_argIndex, id)
    // A fresh signal per call, as in the other reads.
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    // The callable is given this DAO and the bound query, and its result is returned unchanged.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, ProposalByCommerceCallable(this, _statement))
  }

  /**
   * Matches id against the text of the usertypes column, not category_id. A row is returned when
   * that text contains the id wrapped in double quotes, and results are sorted by position.
   */
  public override suspend fun getByCategory(id: Long): List<ProposalLocal> {
    // SQLite turns the bound integer into text during concatenation, so id 7 yields the pattern
    // %"7"%. A row whose usertypes text contains "7" in quotes matches. One containing only "17"
    // does not, because the quote must sit directly before the 7.
    val _sql: String = "SELECT * FROM proposal WHERE usertypes LIKE '%\"' || ? || '\"%' ORDER BY position"
    // One slot for the id.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // Bound as a Long. The quoting that makes the match exact comes from the SQL pattern, not from
    // the value.
    _statement.bindLong(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    // Mapped inline with the same template as getAll.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<ProposalLocal>> {
      public override fun call(): List<ProposalLocal> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "start_date")
          val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "end_date")
          val _cursorIndexOfEventStartDate: Int = getColumnIndexOrThrow(_cursor, "event_start_date")
          val _cursorIndexOfEventEndDate: Int = getColumnIndexOrThrow(_cursor, "event_end_date")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "image_url")
          val _cursorIndexOfCouponUsageLimit: Int = getColumnIndexOrThrow(_cursor, "coupon_usage_limit")
          val _cursorIndexOfCouponUsages: Int = getColumnIndexOrThrow(_cursor, "coupon_usages")
          val _cursorIndexOfCouponText: Int = getColumnIndexOrThrow(_cursor, "coupon_text")
          val _cursorIndexOfCommerceId: Int = getColumnIndexOrThrow(_cursor, "commerce_id")
          val _cursorIndexOfCommerce: Int = getColumnIndexOrThrow(_cursor, "commerce")
          val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_cursor, "category_id")
          val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfCampaignId: Int = getColumnIndexOrThrow(_cursor, "campaign_id")
          val _cursorIndexOfZoneCode: Int = getColumnIndexOrThrow(_cursor, "zone_code")
          val _cursorIndexOfFeatured: Int = getColumnIndexOrThrow(_cursor, "featured")
          val _cursorIndexOfEvent: Int = getColumnIndexOrThrow(_cursor, "event")
          val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
          val _cursorIndexOfHideHome: Int = getColumnIndexOrThrow(_cursor, "hide_home")
          val _cursorIndexOfLikeStatus: Int = getColumnIndexOrThrow(_cursor, "likestatus")
          val _cursorIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_cursor, "last_update_time")
          val _cursorIndexOfCouponUsed: Int = getColumnIndexOrThrow(_cursor, "coupon_used")
          val _cursorIndexOfUserTypes: Int = getColumnIndexOrThrow(_cursor, "usertypes")
          val _cursorIndexOfExtras: Int = getColumnIndexOrThrow(_cursor, "extras")
          val _cursorIndexOfCouponBuildings: Int = getColumnIndexOrThrow(_cursor, "coupon_buildings")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfShowInInbox: Int = getColumnIndexOrThrow(_cursor, "show_in_inbox")
          val _cursorIndexOfRead: Int = getColumnIndexOrThrow(_cursor, "read")
          val _cursorIndexOfMultiExchange: Int = getColumnIndexOrThrow(_cursor, "multi_exchange")
          val _cursorIndexOfExchangeLimitByUser: Int = getColumnIndexOrThrow(_cursor, "exchange_limit_by_user")
          val _cursorIndexOfExchangesByUserDates: Int = getColumnIndexOrThrow(_cursor, "exchanges_by_user_dates")
          val _cursorIndexOfShowPoll: Int = getColumnIndexOrThrow(_cursor, "show_poll")
          val _cursorIndexOfVoted: Int = getColumnIndexOrThrow(_cursor, "voted")
          val _cursorIndexOfVotes: Int = getColumnIndexOrThrow(_cursor, "votes")
          val _cursorIndexOfVisitList: Int = getColumnIndexOrThrow(_cursor, "visit_list")
          val _cursorIndexOfCouponCommerceId: Int = getColumnIndexOrThrow(_cursor, "coupon_commerce_id")
          val _cursorIndexOfCouponExchangesReminder: Int = getColumnIndexOrThrow(_cursor, "coupon_exchanges_reminder")
          val _result: MutableList<ProposalLocal> = ArrayList<ProposalLocal>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ProposalLocal
            val _tmpId: Long = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStartDate)
            }
            val _tmpStartDate: Calendar? = DateConverter.toCalendar(_tmp)
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEndDate)
            }
            val _tmpEndDate: Calendar? = DateConverter.toCalendar(_tmp_1)
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfEventStartDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEventStartDate)
            }
            val _tmpEventStartDate: Calendar? = DateConverter.toCalendar(_tmp_2)
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfEventEndDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfEventEndDate)
            }
            val _tmpEventEndDate: Calendar? = DateConverter.toCalendar(_tmp_3)
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
            }
            val _tmpCouponUsageLimit: Long?
            if (_cursor.isNull(_cursorIndexOfCouponUsageLimit)) {
              _tmpCouponUsageLimit = null
            } else {
              _tmpCouponUsageLimit = _cursor.getLong(_cursorIndexOfCouponUsageLimit)
            }
            val _tmpCouponUsages: Long?
            if (_cursor.isNull(_cursorIndexOfCouponUsages)) {
              _tmpCouponUsages = null
            } else {
              _tmpCouponUsages = _cursor.getLong(_cursorIndexOfCouponUsages)
            }
            val _tmpCouponText: String?
            if (_cursor.isNull(_cursorIndexOfCouponText)) {
              _tmpCouponText = null
            } else {
              _tmpCouponText = _cursor.getString(_cursorIndexOfCouponText)
            }
            val _tmpCommerceId: Long?
            if (_cursor.isNull(_cursorIndexOfCommerceId)) {
              _tmpCommerceId = null
            } else {
              _tmpCommerceId = _cursor.getLong(_cursorIndexOfCommerceId)
            }
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfCommerce)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCommerce)
            }
            val _tmpCommerce: CommerceLocal? = commerceFromJson(_tmp_4)
            // category_id is read as usual but takes no part in this method's filter.
            val _tmpCategoryId: Long?
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId)
            }
            // The category text is read raw and decoded by categoryFromJson in the next step.
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCategory)
            }
            val _tmpCategory: CategoryLocal? = categoryFromJson(_tmp_5)
            val _tmpCampaignId: Long?
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null
            } else {
              _tmpCampaignId = _cursor.getLong(_cursorIndexOfCampaignId)
            }
            val _tmpZoneCode: String?
            if (_cursor.isNull(_cursorIndexOfZoneCode)) {
              _tmpZoneCode = null
            } else {
              _tmpZoneCode = _cursor.getString(_cursorIndexOfZoneCode)
            }
            val _tmpFeatured: Boolean
            val _tmp_6: Int = _cursor.getInt(_cursorIndexOfFeatured)
            _tmpFeatured = _tmp_6 != 0
            val _tmpEvent: Boolean
            val _tmp_7: Int = _cursor.getInt(_cursorIndexOfEvent)
            _tmpEvent = _tmp_7 != 0
            val _tmpPriority: Long?
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null
            } else {
              _tmpPriority = _cursor.getLong(_cursorIndexOfPriority)
            }
            val _tmpHideHome: Boolean
            val _tmp_8: Int = _cursor.getInt(_cursorIndexOfHideHome)
            _tmpHideHome = _tmp_8 != 0
            val _tmpLikeStatus: Proposal.LikeStatus? = toLikeStatus(this@ProposalDaoImpl, _cursor.getString(_cursorIndexOfLikeStatus))
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfLastUpdateTime)
            }
            val _tmpLastUpdateTime: Calendar? = DateConverter.toCalendar(_tmp_10)
            val _tmp_11: String?
            if (_cursor.isNull(_cursorIndexOfCouponUsed)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfCouponUsed)
            }
            val _tmpCouponUsed: Calendar? = DateConverter.toCalendar(_tmp_11)
            val _tmp_12: String?
            if (_cursor.isNull(_cursorIndexOfUserTypes)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfUserTypes)
            }
            // The list parsed here comes from the same usertypes text that the query pattern
            // searched.
            val _tmpUserTypes: List<String> = StringListConverter.fromString(_tmp_12)
            val _tmp_13: String?
            if (_cursor.isNull(_cursorIndexOfExtras)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfExtras)
            }
            val _tmpExtras: List<ExtraAttributeLocal> = extraAttributesFromJson(_tmp_13).orEmpty()
            val _tmp_14: String?
            if (_cursor.isNull(_cursorIndexOfCouponBuildings)) {
              _tmp_14 = null
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfCouponBuildings)
            }
            val _tmpCouponBuildings: List<Long> = DatabaseConverters.toLongList(_tmp_14)
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpShowInInbox: Boolean
            val _tmp_15: Int = _cursor.getInt(_cursorIndexOfShowInInbox)
            _tmpShowInInbox = _tmp_15 != 0
            val _tmpRead: Boolean
            val _tmp_16: Int = _cursor.getInt(_cursorIndexOfRead)
            _tmpRead = _tmp_16 != 0
            val _tmpMultiExchange: Int?
            if (_cursor.isNull(_cursorIndexOfMultiExchange)) {
              _tmpMultiExchange = null
            } else {
              _tmpMultiExchange = _cursor.getInt(_cursorIndexOfMultiExchange)
            }
            val _tmpExchangeLimitByUser: Int?
            if (_cursor.isNull(_cursorIndexOfExchangeLimitByUser)) {
              _tmpExchangeLimitByUser = null
            } else {
              _tmpExchangeLimitByUser = _cursor.getInt(_cursorIndexOfExchangeLimitByUser)
            }
            val _tmp_17: String?
            if (_cursor.isNull(_cursorIndexOfExchangesByUserDates)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfExchangesByUserDates)
            }
            val _tmpExchangesByUserDates: List<String> = StringListConverter.fromString(_tmp_17)
            val _tmpShowPoll: Boolean
            val _tmp_18: Int = _cursor.getInt(_cursorIndexOfShowPoll)
            _tmpShowPoll = _tmp_18 != 0
            val _tmpVoted: Boolean
            val _tmp_19: Int = _cursor.getInt(_cursorIndexOfVoted)
            _tmpVoted = _tmp_19 != 0
            val _tmpVotes: Int?
            if (_cursor.isNull(_cursorIndexOfVotes)) {
              _tmpVotes = null
            } else {
              _tmpVotes = _cursor.getInt(_cursorIndexOfVotes)
            }
            val _tmpVisitList: Boolean
            val _tmp_20: Int = _cursor.getInt(_cursorIndexOfVisitList)
            _tmpVisitList = _tmp_20 != 0
            val _tmp_21: String?
            if (_cursor.isNull(_cursorIndexOfCouponCommerceId)) {
              _tmp_21 = null
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfCouponCommerceId)
            }
            val _tmpCouponExchangesBuildings: List<Long> = DatabaseConverters.toLongList(_tmp_21)
            val _tmpCouponExchangesReminder: Int
            _tmpCouponExchangesReminder = _cursor.getInt(_cursorIndexOfCouponExchangesReminder)
            // Same construction as getAll.
            _item =
                ProposalLocal(_tmpId,_tmpName!!,_tmpType!!,_tmpStartDate!!,_tmpEndDate!!,_tmpEventStartDate,_tmpEventEndDate,_tmpDescription!!,_tmpImageUrl,_tmpCouponUsageLimit,_tmpCouponUsages,_tmpCouponText,_tmpCommerceId,_tmpCommerce,_tmpCategoryId,_tmpCategory,_tmpCampaignId,_tmpZoneCode,_tmpFeatured,_tmpEvent,_tmpPriority,_tmpHideHome,_tmpLikeStatus!!,_tmpLastUpdateTime!!,_tmpCouponUsed,_tmpUserTypes,_tmpExtras,_tmpCouponBuildings,_tmpPosition,_tmpShowInInbox,_tmpRead,_tmpMultiExchange,_tmpExchangeLimitByUser,_tmpExchangesByUserDates,_tmpShowPoll,_tmpVoted,_tmpVotes,_tmpVisitList,_tmpCouponExchangesBuildings,_tmpCouponExchangesReminder
                != 0)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closed in finally.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Only reads: it selects the likestatus of the row with this id and writes nothing. The returned
   * value is produced by LikeStatusCallable.
   */
  public override suspend fun markAsSeen(id: Long): Proposal.LikeStatus? {
    // A single-column query. The cursor carries only likestatus, so no other field of the row
    // reaches the callable.
    val _sql: String = "SELECT likestatus FROM proposal WHERE id = ?"
    // One slot for the id.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // Binds the id at placeholder 1 before execute runs.
    _statement.bindLong(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    // LikeStatusCallable receives this DAO and the bound query, and its result is returned as is.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, LikeStatusCallable(this, _statement))
  }

  /**
   * Returns how many rows are shown in the inbox and still unread, that is, rows with
   * show_in_inbox = 1 and read = 0.
   */
  public override suspend fun getCount(): Int? {
    // COUNT(*) always yields exactly one row holding a non-null integer. With three such rows the
    // result is 3, and with none it is 0.
    val _sql: String = "SELECT COUNT(*) FROM proposal where show_in_inbox = 1 AND read = 0"
    // No arguments.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    // The Callable is typed Int? because the single cell is read defensively below.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Int?> {
      public override fun call(): Int? {
        // The cursor holds the one aggregate row.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Ends up null only if the cursor has no row or the cell is NULL, and COUNT(*) produces
          // neither.
          val _result: Int?
          if (_cursor.moveToFirst()) {
            // Column 0 is the only column, so it is read by position instead of by name.
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            // The cell's value becomes the result directly.
            _result = _tmp
          } else {
            // Reached only when moveToFirst finds no row.
            _result = null
          }
          // Returned from inside try, so the finally still runs.
          return _result
        } finally {
          // Closed, and the query released, in finally as in the list reads.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Only reads: it selects the row with this id and deletes nothing. The returned row is built by
   * FirstProposalCallable.
   */
  public override suspend fun removeById(id: Long): ProposalLocal? {
    // SELECT * makes every column available to the callable.
    val _sql: String = "SELECT * FROM proposal WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    // Binds the id at placeholder 1.
    _statement.bindLong(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    // FirstProposalCallable receives this DAO and the bound query, and its nullable result is
    // returned as is.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, FirstProposalCallable(this, _statement))
  }

  /**
   * Returns the rows with event = 1 and visit_list = 1, sorted by position. These are the rows of
   * getAll that also have visit_list set.
   */
  public override suspend fun getPending(): List<ProposalLocal> {
    // Both flags must equal exactly 1; a row missing either one is left out.
    val _sql: String = "SELECT * FROM proposal WHERE event = 1 AND visit_list = 1 ORDER BY position"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<ProposalLocal>> {
      public override fun call(): List<ProposalLocal> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "start_date")
          val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "end_date")
          val _cursorIndexOfEventStartDate: Int = getColumnIndexOrThrow(_cursor, "event_start_date")
          val _cursorIndexOfEventEndDate: Int = getColumnIndexOrThrow(_cursor, "event_end_date")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "image_url")
          val _cursorIndexOfCouponUsageLimit: Int = getColumnIndexOrThrow(_cursor, "coupon_usage_limit")
          val _cursorIndexOfCouponUsages: Int = getColumnIndexOrThrow(_cursor, "coupon_usages")
          val _cursorIndexOfCouponText: Int = getColumnIndexOrThrow(_cursor, "coupon_text")
          val _cursorIndexOfCommerceId: Int = getColumnIndexOrThrow(_cursor, "commerce_id")
          val _cursorIndexOfCommerce: Int = getColumnIndexOrThrow(_cursor, "commerce")
          val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_cursor, "category_id")
          val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfCampaignId: Int = getColumnIndexOrThrow(_cursor, "campaign_id")
          val _cursorIndexOfZoneCode: Int = getColumnIndexOrThrow(_cursor, "zone_code")
          val _cursorIndexOfFeatured: Int = getColumnIndexOrThrow(_cursor, "featured")
          val _cursorIndexOfEvent: Int = getColumnIndexOrThrow(_cursor, "event")
          val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
          val _cursorIndexOfHideHome: Int = getColumnIndexOrThrow(_cursor, "hide_home")
          val _cursorIndexOfLikeStatus: Int = getColumnIndexOrThrow(_cursor, "likestatus")
          val _cursorIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_cursor, "last_update_time")
          val _cursorIndexOfCouponUsed: Int = getColumnIndexOrThrow(_cursor, "coupon_used")
          val _cursorIndexOfUserTypes: Int = getColumnIndexOrThrow(_cursor, "usertypes")
          val _cursorIndexOfExtras: Int = getColumnIndexOrThrow(_cursor, "extras")
          val _cursorIndexOfCouponBuildings: Int = getColumnIndexOrThrow(_cursor, "coupon_buildings")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfShowInInbox: Int = getColumnIndexOrThrow(_cursor, "show_in_inbox")
          val _cursorIndexOfRead: Int = getColumnIndexOrThrow(_cursor, "read")
          val _cursorIndexOfMultiExchange: Int = getColumnIndexOrThrow(_cursor, "multi_exchange")
          val _cursorIndexOfExchangeLimitByUser: Int = getColumnIndexOrThrow(_cursor, "exchange_limit_by_user")
          val _cursorIndexOfExchangesByUserDates: Int = getColumnIndexOrThrow(_cursor, "exchanges_by_user_dates")
          val _cursorIndexOfShowPoll: Int = getColumnIndexOrThrow(_cursor, "show_poll")
          val _cursorIndexOfVoted: Int = getColumnIndexOrThrow(_cursor, "voted")
          val _cursorIndexOfVotes: Int = getColumnIndexOrThrow(_cursor, "votes")
          val _cursorIndexOfVisitList: Int = getColumnIndexOrThrow(_cursor, "visit_list")
          val _cursorIndexOfCouponCommerceId: Int = getColumnIndexOrThrow(_cursor, "coupon_commerce_id")
          val _cursorIndexOfCouponExchangesReminder: Int = getColumnIndexOrThrow(_cursor, "coupon_exchanges_reminder")
          val _result: MutableList<ProposalLocal> = ArrayList<ProposalLocal>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ProposalLocal
            val _tmpId: Long = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStartDate)
            }
            val _tmpStartDate: Calendar? = DateConverter.toCalendar(_tmp)
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEndDate)
            }
            val _tmpEndDate: Calendar? = DateConverter.toCalendar(_tmp_1)
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfEventStartDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEventStartDate)
            }
            val _tmpEventStartDate: Calendar? = DateConverter.toCalendar(_tmp_2)
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfEventEndDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfEventEndDate)
            }
            val _tmpEventEndDate: Calendar? = DateConverter.toCalendar(_tmp_3)
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
            }
            val _tmpCouponUsageLimit: Long?
            if (_cursor.isNull(_cursorIndexOfCouponUsageLimit)) {
              _tmpCouponUsageLimit = null
            } else {
              _tmpCouponUsageLimit = _cursor.getLong(_cursorIndexOfCouponUsageLimit)
            }
            val _tmpCouponUsages: Long?
            if (_cursor.isNull(_cursorIndexOfCouponUsages)) {
              _tmpCouponUsages = null
            } else {
              _tmpCouponUsages = _cursor.getLong(_cursorIndexOfCouponUsages)
            }
            val _tmpCouponText: String?
            if (_cursor.isNull(_cursorIndexOfCouponText)) {
              _tmpCouponText = null
            } else {
              _tmpCouponText = _cursor.getString(_cursorIndexOfCouponText)
            }
            val _tmpCommerceId: Long?
            if (_cursor.isNull(_cursorIndexOfCommerceId)) {
              _tmpCommerceId = null
            } else {
              _tmpCommerceId = _cursor.getLong(_cursorIndexOfCommerceId)
            }
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfCommerce)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCommerce)
            }
            val _tmpCommerce: CommerceLocal? = commerceFromJson(_tmp_4)
            val _tmpCategoryId: Long?
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId)
            }
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCategory)
            }
            val _tmpCategory: CategoryLocal? = categoryFromJson(_tmp_5)
            val _tmpCampaignId: Long?
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null
            } else {
              _tmpCampaignId = _cursor.getLong(_cursorIndexOfCampaignId)
            }
            val _tmpZoneCode: String?
            if (_cursor.isNull(_cursorIndexOfZoneCode)) {
              _tmpZoneCode = null
            } else {
              _tmpZoneCode = _cursor.getString(_cursorIndexOfZoneCode)
            }
            val _tmpFeatured: Boolean
            val _tmp_6: Int = _cursor.getInt(_cursorIndexOfFeatured)
            _tmpFeatured = _tmp_6 != 0
            // Every row here matched event = 1, so this flag reads true.
            val _tmpEvent: Boolean
            val _tmp_7: Int = _cursor.getInt(_cursorIndexOfEvent)
            _tmpEvent = _tmp_7 != 0
            val _tmpPriority: Long?
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null
            } else {
              _tmpPriority = _cursor.getLong(_cursorIndexOfPriority)
            }
            val _tmpHideHome: Boolean
            val _tmp_8: Int = _cursor.getInt(_cursorIndexOfHideHome)
            _tmpHideHome = _tmp_8 != 0
            val _tmpLikeStatus: Proposal.LikeStatus? = toLikeStatus(this@ProposalDaoImpl, _cursor.getString(_cursorIndexOfLikeStatus))
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfLastUpdateTime)
            }
            val _tmpLastUpdateTime: Calendar? = DateConverter.toCalendar(_tmp_10)
            val _tmp_11: String?
            if (_cursor.isNull(_cursorIndexOfCouponUsed)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfCouponUsed)
            }
            val _tmpCouponUsed: Calendar? = DateConverter.toCalendar(_tmp_11)
            val _tmp_12: String?
            if (_cursor.isNull(_cursorIndexOfUserTypes)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfUserTypes)
            }
            val _tmpUserTypes: List<String> = StringListConverter.fromString(_tmp_12)
            val _tmp_13: String?
            if (_cursor.isNull(_cursorIndexOfExtras)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfExtras)
            }
            val _tmpExtras: List<ExtraAttributeLocal> = extraAttributesFromJson(_tmp_13).orEmpty()
            val _tmp_14: String?
            if (_cursor.isNull(_cursorIndexOfCouponBuildings)) {
              _tmp_14 = null
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfCouponBuildings)
            }
            val _tmpCouponBuildings: List<Long> = DatabaseConverters.toLongList(_tmp_14)
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpShowInInbox: Boolean
            val _tmp_15: Int = _cursor.getInt(_cursorIndexOfShowInInbox)
            _tmpShowInInbox = _tmp_15 != 0
            val _tmpRead: Boolean
            val _tmp_16: Int = _cursor.getInt(_cursorIndexOfRead)
            _tmpRead = _tmp_16 != 0
            // multi_exchange is a nullable Int read with getInt; NULL stays null.
            val _tmpMultiExchange: Int?
            if (_cursor.isNull(_cursorIndexOfMultiExchange)) {
              _tmpMultiExchange = null
            } else {
              _tmpMultiExchange = _cursor.getInt(_cursorIndexOfMultiExchange)
            }
            // exchange_limit_by_user is also a nullable Int, with NULL and 0 kept distinct.
            val _tmpExchangeLimitByUser: Int?
            if (_cursor.isNull(_cursorIndexOfExchangeLimitByUser)) {
              _tmpExchangeLimitByUser = null
            } else {
              _tmpExchangeLimitByUser = _cursor.getInt(_cursorIndexOfExchangeLimitByUser)
            }
            // The exchanges_by_user_dates text is read raw here and turned into a list of strings
            // next. The strings are not parsed as dates in this class.
            val _tmp_17: String?
            if (_cursor.isNull(_cursorIndexOfExchangesByUserDates)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfExchangesByUserDates)
            }
            val _tmpExchangesByUserDates: List<String> = StringListConverter.fromString(_tmp_17)
            val _tmpShowPoll: Boolean
            val _tmp_18: Int = _cursor.getInt(_cursorIndexOfShowPoll)
            _tmpShowPoll = _tmp_18 != 0
            val _tmpVoted: Boolean
            val _tmp_19: Int = _cursor.getInt(_cursorIndexOfVoted)
            _tmpVoted = _tmp_19 != 0
            val _tmpVotes: Int?
            if (_cursor.isNull(_cursorIndexOfVotes)) {
              _tmpVotes = null
            } else {
              _tmpVotes = _cursor.getInt(_cursorIndexOfVotes)
            }
            // Every row here matched visit_list = 1, so this flag reads true.
            val _tmpVisitList: Boolean
            val _tmp_20: Int = _cursor.getInt(_cursorIndexOfVisitList)
            _tmpVisitList = _tmp_20 != 0
            val _tmp_21: String?
            if (_cursor.isNull(_cursorIndexOfCouponCommerceId)) {
              _tmp_21 = null
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfCouponCommerceId)
            }
            val _tmpCouponExchangesBuildings: List<Long> = DatabaseConverters.toLongList(_tmp_21)
            val _tmpCouponExchangesReminder: Int
            _tmpCouponExchangesReminder = _cursor.getInt(_cursorIndexOfCouponExchangesReminder)
            // Same construction as getAll.
            _item =
                ProposalLocal(_tmpId,_tmpName!!,_tmpType!!,_tmpStartDate!!,_tmpEndDate!!,_tmpEventStartDate,_tmpEventEndDate,_tmpDescription!!,_tmpImageUrl,_tmpCouponUsageLimit,_tmpCouponUsages,_tmpCouponText,_tmpCommerceId,_tmpCommerce,_tmpCategoryId,_tmpCategory,_tmpCampaignId,_tmpZoneCode,_tmpFeatured,_tmpEvent,_tmpPriority,_tmpHideHome,_tmpLikeStatus!!,_tmpLastUpdateTime!!,_tmpCouponUsed,_tmpUserTypes,_tmpExtras,_tmpCouponBuildings,_tmpPosition,_tmpShowInInbox,_tmpRead,_tmpMultiExchange,_tmpExchangeLimitByUser,_tmpExchangesByUserDates,_tmpShowPoll,_tmpVoted,_tmpVotes,_tmpVisitList,_tmpCouponExchangesBuildings,_tmpCouponExchangesReminder
                != 0)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closed in finally.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns whether any row has coupon_exchanges_reminder equal to 1. It does not look at the read
   * or show_in_inbox columns.
   */
  public override suspend fun hasUnread(): Boolean? {
    // EXISTS stops at the first matching row and yields one row holding 0 or 1, so the result is
    // false or true.
    val _sql: String = "SELECT EXISTS(SELECT 1 FROM proposal WHERE coupon_exchanges_reminder = 1)"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    // The Callable is typed Boolean? to match the defensive reads below.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<Boolean?> {
      public override fun call(): Boolean? {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // Null only if the cursor had no row or the cell was NULL, and EXISTS produces neither.
          val _result: Boolean?
          if (_cursor.moveToFirst()) {
            // Read by position, since the query has a single unnamed column.
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            // let maps any non-zero value to true and 0 to false, leaving null as null.
            _result = _tmp?.let { it != 0 }
          } else {
            // Reached only when moveToFirst finds no row.
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Binds the given like status, as text, together with this id into the shared statement and runs
   * it. A null status is bound as NULL.
   */
  public override suspend fun updateLikeStatus(status: Proposal.LikeStatus?, id: Long): Unit {
    // The true flag runs the Callable on Room's transaction dispatcher. The transaction itself is
    // opened explicitly below, and this overload takes no cancellation signal.
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // acquire hands out the holder's statement, which is given back by release in the finally
        // block.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateLikeStatus.acquire()
        var _argIndex: Int = 1
        // bindString does not accept null, so a null status takes the bindNull path.
        if (status == null) {
          _stmt.bindNull(_argIndex)
        } else {
          val _tmp: String
          // The enum is written as its exact name, so LIKE becomes the text LIKE. These are the
          // same three strings that toLikeStatus accepts when reading.
          _tmp = when (status) {
            Proposal.LikeStatus.LIKE -> "LIKE"
            Proposal.LikeStatus.DISLIKE -> "DISLIKE"
            Proposal.LikeStatus.NONE -> "NONE"
            else -> throw IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status)
          }
          // The status text goes to placeholder 1.
          _stmt.bindString(_argIndex, _tmp)
        }
        // The id always goes to placeholder 2, after the status.
        _argIndex = 2
        _stmt.bindLong(_argIndex, id)
        // An explicit transaction wraps the single update. If setTransactionSuccessful is not
        // reached, endTransaction rolls the update back.
        __db.beginTransaction()
        try {
          // Runs the statement. Its affected-row count is not used, so an unknown id changes
          // nothing and raises no error.
          _stmt.executeUpdateDelete()
          // Reached only if the update did not throw, and this is what lets endTransaction commit
          // instead of rolling back.
          __db.setTransactionSuccessful()
        } finally {
          // Ends the transaction in finally so it is never left open. It commits or rolls back
          // depending on whether the line above ran.
          __db.endTransaction()
          // Returns the statement to its holder after the transaction has ended, on success or
          // failure.
          __preparedStmtOfUpdateLikeStatus.release(_stmt)
        }
      }
    })
  }

  /**
   * Reads the coupon_used value for the row with this id; the Calendar? is produced by
   * CouponUsedCallable.
   */
  public override suspend fun clearUnread(id: Long): Calendar? {
    // Reads only coupon_used for the given id and writes nothing. CouponUsedCallable produces the
    // Calendar? from that cursor.
    val _sql: String = "SELECT coupon_used FROM proposal WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, id)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, CouponUsedCallable(this, _statement))
  }

  /**
   * Binds the date, converted to text, together with this id into the shared statement and runs
   * it. A null date, or one the converter turns into null, is bound as NULL.
   */
  public override suspend fun updateDate(date: Calendar?, id: Long): Unit {
    // Same write path as updateLikeStatus: the transaction dispatcher, an explicit transaction and
    // no cancellation signal.
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // Borrowed from the holder and returned in the finally block.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfUpdateDate.acquire()
        var _argIndex: Int = 1
        // Uses the same DateConverter whose toCalendar the read methods apply to date columns.
        val _tmp: String? = DateConverter.toDateString(date)
        // bindString needs a non-null value, hence the separate NULL branch.
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindString(_argIndex, _tmp)
        }
        _argIndex = 2
        // The id fills placeholder 2, after the date text.
        _stmt.bindLong(_argIndex, id)
        // Begins the explicit transaction around the single update.
        __db.beginTransaction()
        try {
          // The affected-row count is not used; an id with no row changes nothing.
          _stmt.executeUpdateDelete()
          __db.setTransactionSuccessful()
        } finally {
          // Commits if setTransactionSuccessful ran; otherwise the update is rolled back.
          __db.endTransaction()
          // Gives the statement back to the holder for the next call.
          __preparedStmtOfUpdateDate.release(_stmt)
        }
      }
    })
  }

  /**
   * Returns the rows with event = 0 and visit_list = 1, sorted by position. Together with
   * getPending, this splits the visit_list rows by their event flag.
   */
  public override suspend fun getRecent(): List<ProposalLocal> {
    // Each of the two queries compares event with a single exact value, so a row with event 2
    // appears in neither this list nor getPending's.
    val _sql: String = "SELECT * FROM proposal where event = 0 AND visit_list = 1 ORDER BY position"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<ProposalLocal>> {
      public override fun call(): List<ProposalLocal> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "start_date")
          val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "end_date")
          val _cursorIndexOfEventStartDate: Int = getColumnIndexOrThrow(_cursor, "event_start_date")
          val _cursorIndexOfEventEndDate: Int = getColumnIndexOrThrow(_cursor, "event_end_date")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "image_url")
          val _cursorIndexOfCouponUsageLimit: Int = getColumnIndexOrThrow(_cursor, "coupon_usage_limit")
          val _cursorIndexOfCouponUsages: Int = getColumnIndexOrThrow(_cursor, "coupon_usages")
          val _cursorIndexOfCouponText: Int = getColumnIndexOrThrow(_cursor, "coupon_text")
          val _cursorIndexOfCommerceId: Int = getColumnIndexOrThrow(_cursor, "commerce_id")
          val _cursorIndexOfCommerce: Int = getColumnIndexOrThrow(_cursor, "commerce")
          val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_cursor, "category_id")
          val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfCampaignId: Int = getColumnIndexOrThrow(_cursor, "campaign_id")
          val _cursorIndexOfZoneCode: Int = getColumnIndexOrThrow(_cursor, "zone_code")
          val _cursorIndexOfFeatured: Int = getColumnIndexOrThrow(_cursor, "featured")
          val _cursorIndexOfEvent: Int = getColumnIndexOrThrow(_cursor, "event")
          val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
          val _cursorIndexOfHideHome: Int = getColumnIndexOrThrow(_cursor, "hide_home")
          val _cursorIndexOfLikeStatus: Int = getColumnIndexOrThrow(_cursor, "likestatus")
          val _cursorIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_cursor, "last_update_time")
          val _cursorIndexOfCouponUsed: Int = getColumnIndexOrThrow(_cursor, "coupon_used")
          val _cursorIndexOfUserTypes: Int = getColumnIndexOrThrow(_cursor, "usertypes")
          val _cursorIndexOfExtras: Int = getColumnIndexOrThrow(_cursor, "extras")
          val _cursorIndexOfCouponBuildings: Int = getColumnIndexOrThrow(_cursor, "coupon_buildings")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfShowInInbox: Int = getColumnIndexOrThrow(_cursor, "show_in_inbox")
          val _cursorIndexOfRead: Int = getColumnIndexOrThrow(_cursor, "read")
          val _cursorIndexOfMultiExchange: Int = getColumnIndexOrThrow(_cursor, "multi_exchange")
          val _cursorIndexOfExchangeLimitByUser: Int = getColumnIndexOrThrow(_cursor, "exchange_limit_by_user")
          val _cursorIndexOfExchangesByUserDates: Int = getColumnIndexOrThrow(_cursor, "exchanges_by_user_dates")
          val _cursorIndexOfShowPoll: Int = getColumnIndexOrThrow(_cursor, "show_poll")
          val _cursorIndexOfVoted: Int = getColumnIndexOrThrow(_cursor, "voted")
          val _cursorIndexOfVotes: Int = getColumnIndexOrThrow(_cursor, "votes")
          val _cursorIndexOfVisitList: Int = getColumnIndexOrThrow(_cursor, "visit_list")
          val _cursorIndexOfCouponCommerceId: Int = getColumnIndexOrThrow(_cursor, "coupon_commerce_id")
          val _cursorIndexOfCouponExchangesReminder: Int = getColumnIndexOrThrow(_cursor, "coupon_exchanges_reminder")
          val _result: MutableList<ProposalLocal> = ArrayList<ProposalLocal>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ProposalLocal
            val _tmpId: Long = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStartDate)
            }
            val _tmpStartDate: Calendar? = DateConverter.toCalendar(_tmp)
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEndDate)
            }
            val _tmpEndDate: Calendar? = DateConverter.toCalendar(_tmp_1)
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfEventStartDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEventStartDate)
            }
            val _tmpEventStartDate: Calendar? = DateConverter.toCalendar(_tmp_2)
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfEventEndDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfEventEndDate)
            }
            val _tmpEventEndDate: Calendar? = DateConverter.toCalendar(_tmp_3)
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
            }
            val _tmpCouponUsageLimit: Long?
            if (_cursor.isNull(_cursorIndexOfCouponUsageLimit)) {
              _tmpCouponUsageLimit = null
            } else {
              _tmpCouponUsageLimit = _cursor.getLong(_cursorIndexOfCouponUsageLimit)
            }
            val _tmpCouponUsages: Long?
            if (_cursor.isNull(_cursorIndexOfCouponUsages)) {
              _tmpCouponUsages = null
            } else {
              _tmpCouponUsages = _cursor.getLong(_cursorIndexOfCouponUsages)
            }
            val _tmpCouponText: String?
            if (_cursor.isNull(_cursorIndexOfCouponText)) {
              _tmpCouponText = null
            } else {
              _tmpCouponText = _cursor.getString(_cursorIndexOfCouponText)
            }
            val _tmpCommerceId: Long?
            if (_cursor.isNull(_cursorIndexOfCommerceId)) {
              _tmpCommerceId = null
            } else {
              _tmpCommerceId = _cursor.getLong(_cursorIndexOfCommerceId)
            }
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfCommerce)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCommerce)
            }
            val _tmpCommerce: CommerceLocal? = commerceFromJson(_tmp_4)
            val _tmpCategoryId: Long?
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId)
            }
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCategory)
            }
            val _tmpCategory: CategoryLocal? = categoryFromJson(_tmp_5)
            val _tmpCampaignId: Long?
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null
            } else {
              _tmpCampaignId = _cursor.getLong(_cursorIndexOfCampaignId)
            }
            val _tmpZoneCode: String?
            if (_cursor.isNull(_cursorIndexOfZoneCode)) {
              _tmpZoneCode = null
            } else {
              _tmpZoneCode = _cursor.getString(_cursorIndexOfZoneCode)
            }
            val _tmpFeatured: Boolean
            val _tmp_6: Int = _cursor.getInt(_cursorIndexOfFeatured)
            _tmpFeatured = _tmp_6 != 0
            val _tmpEvent: Boolean
            val _tmp_7: Int = _cursor.getInt(_cursorIndexOfEvent)
            _tmpEvent = _tmp_7 != 0
            val _tmpPriority: Long?
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null
            } else {
              _tmpPriority = _cursor.getLong(_cursorIndexOfPriority)
            }
            val _tmpHideHome: Boolean
            val _tmp_8: Int = _cursor.getInt(_cursorIndexOfHideHome)
            _tmpHideHome = _tmp_8 != 0
            val _tmpLikeStatus: Proposal.LikeStatus? = toLikeStatus(this@ProposalDaoImpl, _cursor.getString(_cursorIndexOfLikeStatus))
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfLastUpdateTime)
            }
            val _tmpLastUpdateTime: Calendar? = DateConverter.toCalendar(_tmp_10)
            // The coupon_used text is read raw and converted in the next step.
            val _tmp_11: String?
            if (_cursor.isNull(_cursorIndexOfCouponUsed)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfCouponUsed)
            }
            // coupon_used may be null and is passed through without !!.
            val _tmpCouponUsed: Calendar? = DateConverter.toCalendar(_tmp_11)
            val _tmp_12: String?
            if (_cursor.isNull(_cursorIndexOfUserTypes)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfUserTypes)
            }
            val _tmpUserTypes: List<String> = StringListConverter.fromString(_tmp_12)
            val _tmp_13: String?
            if (_cursor.isNull(_cursorIndexOfExtras)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfExtras)
            }
            val _tmpExtras: List<ExtraAttributeLocal> = extraAttributesFromJson(_tmp_13).orEmpty()
            val _tmp_14: String?
            if (_cursor.isNull(_cursorIndexOfCouponBuildings)) {
              _tmp_14 = null
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfCouponBuildings)
            }
            // coupon_buildings is parsed into a List<Long> by the shared converter.
            val _tmpCouponBuildings: List<Long> = DatabaseConverters.toLongList(_tmp_14)
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpShowInInbox: Boolean
            val _tmp_15: Int = _cursor.getInt(_cursorIndexOfShowInInbox)
            _tmpShowInInbox = _tmp_15 != 0
            val _tmpRead: Boolean
            val _tmp_16: Int = _cursor.getInt(_cursorIndexOfRead)
            _tmpRead = _tmp_16 != 0
            val _tmpMultiExchange: Int?
            if (_cursor.isNull(_cursorIndexOfMultiExchange)) {
              _tmpMultiExchange = null
            } else {
              _tmpMultiExchange = _cursor.getInt(_cursorIndexOfMultiExchange)
            }
            val _tmpExchangeLimitByUser: Int?
            if (_cursor.isNull(_cursorIndexOfExchangeLimitByUser)) {
              _tmpExchangeLimitByUser = null
            } else {
              _tmpExchangeLimitByUser = _cursor.getInt(_cursorIndexOfExchangeLimitByUser)
            }
            val _tmp_17: String?
            if (_cursor.isNull(_cursorIndexOfExchangesByUserDates)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfExchangesByUserDates)
            }
            val _tmpExchangesByUserDates: List<String> = StringListConverter.fromString(_tmp_17)
            val _tmpShowPoll: Boolean
            val _tmp_18: Int = _cursor.getInt(_cursorIndexOfShowPoll)
            _tmpShowPoll = _tmp_18 != 0
            // voted follows the same non-zero rule. setVoted binds 1 or 0, so a row updated by
            // setVoted(true, id) reads back as true here.
            val _tmpVoted: Boolean
            val _tmp_19: Int = _cursor.getInt(_cursorIndexOfVoted)
            _tmpVoted = _tmp_19 != 0
            // votes is a nullable Int, with NULL and 0 kept distinct.
            val _tmpVotes: Int?
            if (_cursor.isNull(_cursorIndexOfVotes)) {
              _tmpVotes = null
            } else {
              _tmpVotes = _cursor.getInt(_cursorIndexOfVotes)
            }
            val _tmpVisitList: Boolean
            val _tmp_20: Int = _cursor.getInt(_cursorIndexOfVisitList)
            _tmpVisitList = _tmp_20 != 0
            val _tmp_21: String?
            if (_cursor.isNull(_cursorIndexOfCouponCommerceId)) {
              _tmp_21 = null
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfCouponCommerceId)
            }
            val _tmpCouponExchangesBuildings: List<Long> = DatabaseConverters.toLongList(_tmp_21)
            val _tmpCouponExchangesReminder: Int
            _tmpCouponExchangesReminder = _cursor.getInt(_cursorIndexOfCouponExchangesReminder)
            // Same construction as getAll.
            _item =
                ProposalLocal(_tmpId,_tmpName!!,_tmpType!!,_tmpStartDate!!,_tmpEndDate!!,_tmpEventStartDate,_tmpEventEndDate,_tmpDescription!!,_tmpImageUrl,_tmpCouponUsageLimit,_tmpCouponUsages,_tmpCouponText,_tmpCommerceId,_tmpCommerce,_tmpCategoryId,_tmpCategory,_tmpCampaignId,_tmpZoneCode,_tmpFeatured,_tmpEvent,_tmpPriority,_tmpHideHome,_tmpLikeStatus!!,_tmpLastUpdateTime!!,_tmpCouponUsed,_tmpUserTypes,_tmpExtras,_tmpCouponBuildings,_tmpPosition,_tmpShowInInbox,_tmpRead,_tmpMultiExchange,_tmpExchangeLimitByUser,_tmpExchangesByUserDates,_tmpShowPoll,_tmpVoted,_tmpVotes,_tmpVisitList,_tmpCouponExchangesBuildings,_tmpCouponExchangesReminder
                != 0)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closed in finally.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns every row in the table, sorted by position, with no filter.
   */
  public override suspend fun getSaved(): List<ProposalLocal> {
    // With no WHERE clause the result size equals the table size, so the presized list grows with
    // the whole table.
    val _sql: String = "SELECT * FROM proposal ORDER BY position"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<ProposalLocal>> {
      public override fun call(): List<ProposalLocal> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "start_date")
          val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "end_date")
          val _cursorIndexOfEventStartDate: Int = getColumnIndexOrThrow(_cursor, "event_start_date")
          val _cursorIndexOfEventEndDate: Int = getColumnIndexOrThrow(_cursor, "event_end_date")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "image_url")
          val _cursorIndexOfCouponUsageLimit: Int = getColumnIndexOrThrow(_cursor, "coupon_usage_limit")
          val _cursorIndexOfCouponUsages: Int = getColumnIndexOrThrow(_cursor, "coupon_usages")
          val _cursorIndexOfCouponText: Int = getColumnIndexOrThrow(_cursor, "coupon_text")
          val _cursorIndexOfCommerceId: Int = getColumnIndexOrThrow(_cursor, "commerce_id")
          val _cursorIndexOfCommerce: Int = getColumnIndexOrThrow(_cursor, "commerce")
          val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_cursor, "category_id")
          val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfCampaignId: Int = getColumnIndexOrThrow(_cursor, "campaign_id")
          val _cursorIndexOfZoneCode: Int = getColumnIndexOrThrow(_cursor, "zone_code")
          val _cursorIndexOfFeatured: Int = getColumnIndexOrThrow(_cursor, "featured")
          val _cursorIndexOfEvent: Int = getColumnIndexOrThrow(_cursor, "event")
          val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
          val _cursorIndexOfHideHome: Int = getColumnIndexOrThrow(_cursor, "hide_home")
          val _cursorIndexOfLikeStatus: Int = getColumnIndexOrThrow(_cursor, "likestatus")
          val _cursorIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_cursor, "last_update_time")
          val _cursorIndexOfCouponUsed: Int = getColumnIndexOrThrow(_cursor, "coupon_used")
          val _cursorIndexOfUserTypes: Int = getColumnIndexOrThrow(_cursor, "usertypes")
          val _cursorIndexOfExtras: Int = getColumnIndexOrThrow(_cursor, "extras")
          val _cursorIndexOfCouponBuildings: Int = getColumnIndexOrThrow(_cursor, "coupon_buildings")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfShowInInbox: Int = getColumnIndexOrThrow(_cursor, "show_in_inbox")
          val _cursorIndexOfRead: Int = getColumnIndexOrThrow(_cursor, "read")
          val _cursorIndexOfMultiExchange: Int = getColumnIndexOrThrow(_cursor, "multi_exchange")
          val _cursorIndexOfExchangeLimitByUser: Int = getColumnIndexOrThrow(_cursor, "exchange_limit_by_user")
          val _cursorIndexOfExchangesByUserDates: Int = getColumnIndexOrThrow(_cursor, "exchanges_by_user_dates")
          val _cursorIndexOfShowPoll: Int = getColumnIndexOrThrow(_cursor, "show_poll")
          val _cursorIndexOfVoted: Int = getColumnIndexOrThrow(_cursor, "voted")
          val _cursorIndexOfVotes: Int = getColumnIndexOrThrow(_cursor, "votes")
          val _cursorIndexOfVisitList: Int = getColumnIndexOrThrow(_cursor, "visit_list")
          val _cursorIndexOfCouponCommerceId: Int = getColumnIndexOrThrow(_cursor, "coupon_commerce_id")
          val _cursorIndexOfCouponExchangesReminder: Int = getColumnIndexOrThrow(_cursor, "coupon_exchanges_reminder")
          val _result: MutableList<ProposalLocal> = ArrayList<ProposalLocal>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ProposalLocal
            val _tmpId: Long = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStartDate)
            }
            val _tmpStartDate: Calendar? = DateConverter.toCalendar(_tmp)
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEndDate)
            }
            val _tmpEndDate: Calendar? = DateConverter.toCalendar(_tmp_1)
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfEventStartDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEventStartDate)
            }
            val _tmpEventStartDate: Calendar? = DateConverter.toCalendar(_tmp_2)
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfEventEndDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfEventEndDate)
            }
            val _tmpEventEndDate: Calendar? = DateConverter.toCalendar(_tmp_3)
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
            }
            // coupon_usage_limit is a nullable Long.
            val _tmpCouponUsageLimit: Long?
            if (_cursor.isNull(_cursorIndexOfCouponUsageLimit)) {
              _tmpCouponUsageLimit = null
            } else {
              _tmpCouponUsageLimit = _cursor.getLong(_cursorIndexOfCouponUsageLimit)
            }
            // coupon_usages is a nullable Long. It is not compared with the limit anywhere in this
            // class.
            val _tmpCouponUsages: Long?
            if (_cursor.isNull(_cursorIndexOfCouponUsages)) {
              _tmpCouponUsages = null
            } else {
              _tmpCouponUsages = _cursor.getLong(_cursorIndexOfCouponUsages)
            }
            val _tmpCouponText: String?
            if (_cursor.isNull(_cursorIndexOfCouponText)) {
              _tmpCouponText = null
            } else {
              _tmpCouponText = _cursor.getString(_cursorIndexOfCouponText)
            }
            val _tmpCommerceId: Long?
            if (_cursor.isNull(_cursorIndexOfCommerceId)) {
              _tmpCommerceId = null
            } else {
              _tmpCommerceId = _cursor.getLong(_cursorIndexOfCommerceId)
            }
            // The commerce text is decoded in the next step by commerceFromJson.
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfCommerce)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCommerce)
            }
            val _tmpCommerce: CommerceLocal? = commerceFromJson(_tmp_4)
            val _tmpCategoryId: Long?
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId)
            }
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCategory)
            }
            val _tmpCategory: CategoryLocal? = categoryFromJson(_tmp_5)
            val _tmpCampaignId: Long?
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null
            } else {
              _tmpCampaignId = _cursor.getLong(_cursorIndexOfCampaignId)
            }
            val _tmpZoneCode: String?
            if (_cursor.isNull(_cursorIndexOfZoneCode)) {
              _tmpZoneCode = null
            } else {
              _tmpZoneCode = _cursor.getString(_cursorIndexOfZoneCode)
            }
            val _tmpFeatured: Boolean
            val _tmp_6: Int = _cursor.getInt(_cursorIndexOfFeatured)
            _tmpFeatured = _tmp_6 != 0
            val _tmpEvent: Boolean
            val _tmp_7: Int = _cursor.getInt(_cursorIndexOfEvent)
            _tmpEvent = _tmp_7 != 0
            val _tmpPriority: Long?
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null
            } else {
              _tmpPriority = _cursor.getLong(_cursorIndexOfPriority)
            }
            val _tmpHideHome: Boolean
            val _tmp_8: Int = _cursor.getInt(_cursorIndexOfHideHome)
            _tmpHideHome = _tmp_8 != 0
            val _tmpLikeStatus: Proposal.LikeStatus? = toLikeStatus(this@ProposalDaoImpl, _cursor.getString(_cursorIndexOfLikeStatus))
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfLastUpdateTime)
            }
            val _tmpLastUpdateTime: Calendar? = DateConverter.toCalendar(_tmp_10)
            val _tmp_11: String?
            if (_cursor.isNull(_cursorIndexOfCouponUsed)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfCouponUsed)
            }
            val _tmpCouponUsed: Calendar? = DateConverter.toCalendar(_tmp_11)
            val _tmp_12: String?
            if (_cursor.isNull(_cursorIndexOfUserTypes)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfUserTypes)
            }
            val _tmpUserTypes: List<String> = StringListConverter.fromString(_tmp_12)
            val _tmp_13: String?
            if (_cursor.isNull(_cursorIndexOfExtras)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfExtras)
            }
            // As in getAll, orEmpty turns a null decode result into an empty list.
            val _tmpExtras: List<ExtraAttributeLocal> = extraAttributesFromJson(_tmp_13).orEmpty()
            val _tmp_14: String?
            if (_cursor.isNull(_cursorIndexOfCouponBuildings)) {
              _tmp_14 = null
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfCouponBuildings)
            }
            val _tmpCouponBuildings: List<Long> = DatabaseConverters.toLongList(_tmp_14)
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpShowInInbox: Boolean
            val _tmp_15: Int = _cursor.getInt(_cursorIndexOfShowInInbox)
            _tmpShowInInbox = _tmp_15 != 0
            val _tmpRead: Boolean
            val _tmp_16: Int = _cursor.getInt(_cursorIndexOfRead)
            _tmpRead = _tmp_16 != 0
            val _tmpMultiExchange: Int?
            if (_cursor.isNull(_cursorIndexOfMultiExchange)) {
              _tmpMultiExchange = null
            } else {
              _tmpMultiExchange = _cursor.getInt(_cursorIndexOfMultiExchange)
            }
            val _tmpExchangeLimitByUser: Int?
            if (_cursor.isNull(_cursorIndexOfExchangeLimitByUser)) {
              _tmpExchangeLimitByUser = null
            } else {
              _tmpExchangeLimitByUser = _cursor.getInt(_cursorIndexOfExchangeLimitByUser)
            }
            val _tmp_17: String?
            if (_cursor.isNull(_cursorIndexOfExchangesByUserDates)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfExchangesByUserDates)
            }
            val _tmpExchangesByUserDates: List<String> = StringListConverter.fromString(_tmp_17)
            val _tmpShowPoll: Boolean
            val _tmp_18: Int = _cursor.getInt(_cursorIndexOfShowPoll)
            _tmpShowPoll = _tmp_18 != 0
            val _tmpVoted: Boolean
            val _tmp_19: Int = _cursor.getInt(_cursorIndexOfVoted)
            _tmpVoted = _tmp_19 != 0
            val _tmpVotes: Int?
            if (_cursor.isNull(_cursorIndexOfVotes)) {
              _tmpVotes = null
            } else {
              _tmpVotes = _cursor.getInt(_cursorIndexOfVotes)
            }
            val _tmpVisitList: Boolean
            val _tmp_20: Int = _cursor.getInt(_cursorIndexOfVisitList)
            _tmpVisitList = _tmp_20 != 0
            val _tmp_21: String?
            if (_cursor.isNull(_cursorIndexOfCouponCommerceId)) {
              _tmp_21 = null
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfCouponCommerceId)
            }
            val _tmpCouponExchangesBuildings: List<Long> = DatabaseConverters.toLongList(_tmp_21)
            val _tmpCouponExchangesReminder: Int
            _tmpCouponExchangesReminder = _cursor.getInt(_cursorIndexOfCouponExchangesReminder)
            // Same construction as getAll. Since nothing is filtered, any row in the table with
            // NULL in an asserted column fails this call.
            _item =
                ProposalLocal(_tmpId,_tmpName!!,_tmpType!!,_tmpStartDate!!,_tmpEndDate!!,_tmpEventStartDate,_tmpEventEndDate,_tmpDescription!!,_tmpImageUrl,_tmpCouponUsageLimit,_tmpCouponUsages,_tmpCouponText,_tmpCommerceId,_tmpCommerce,_tmpCategoryId,_tmpCategory,_tmpCampaignId,_tmpZoneCode,_tmpFeatured,_tmpEvent,_tmpPriority,_tmpHideHome,_tmpLikeStatus!!,_tmpLastUpdateTime!!,_tmpCouponUsed,_tmpUserTypes,_tmpExtras,_tmpCouponBuildings,_tmpPosition,_tmpShowInInbox,_tmpRead,_tmpMultiExchange,_tmpExchangeLimitByUser,_tmpExchangesByUserDates,_tmpShowPoll,_tmpVoted,_tmpVotes,_tmpVisitList,_tmpCouponExchangesBuildings,_tmpCouponExchangesReminder
                != 0)
            _result.add(_item)
          }
          // Returned from inside try; the finally still closes the cursor.
          return _result
        } finally {
          // Closed before the query is released.
          _cursor.close()
          _statement.release()
        }
      }
    })
  }

  /**
   * Returns the rows whose hide_home equals 0, sorted by position.
   */
  public override suspend fun getHighlighted(): List<ProposalLocal> {
    // Only an exact 0 passes. This matches the mapping, where 0 is the only value read as false.
    val _sql: String = "SELECT * FROM proposal where hide_home = 0 ORDER BY position"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object : Callable<List<ProposalLocal>> {
      public override fun call(): List<ProposalLocal> {
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
          val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
          val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_cursor, "start_date")
          val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_cursor, "end_date")
          val _cursorIndexOfEventStartDate: Int = getColumnIndexOrThrow(_cursor, "event_start_date")
          val _cursorIndexOfEventEndDate: Int = getColumnIndexOrThrow(_cursor, "event_end_date")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(_cursor, "description")
          val _cursorIndexOfImageUrl: Int = getColumnIndexOrThrow(_cursor, "image_url")
          val _cursorIndexOfCouponUsageLimit: Int = getColumnIndexOrThrow(_cursor, "coupon_usage_limit")
          val _cursorIndexOfCouponUsages: Int = getColumnIndexOrThrow(_cursor, "coupon_usages")
          val _cursorIndexOfCouponText: Int = getColumnIndexOrThrow(_cursor, "coupon_text")
          val _cursorIndexOfCommerceId: Int = getColumnIndexOrThrow(_cursor, "commerce_id")
          val _cursorIndexOfCommerce: Int = getColumnIndexOrThrow(_cursor, "commerce")
          val _cursorIndexOfCategoryId: Int = getColumnIndexOrThrow(_cursor, "category_id")
          val _cursorIndexOfCategory: Int = getColumnIndexOrThrow(_cursor, "category")
          val _cursorIndexOfCampaignId: Int = getColumnIndexOrThrow(_cursor, "campaign_id")
          val _cursorIndexOfZoneCode: Int = getColumnIndexOrThrow(_cursor, "zone_code")
          val _cursorIndexOfFeatured: Int = getColumnIndexOrThrow(_cursor, "featured")
          val _cursorIndexOfEvent: Int = getColumnIndexOrThrow(_cursor, "event")
          val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_cursor, "priority")
          val _cursorIndexOfHideHome: Int = getColumnIndexOrThrow(_cursor, "hide_home")
          val _cursorIndexOfLikeStatus: Int = getColumnIndexOrThrow(_cursor, "likestatus")
          val _cursorIndexOfLastUpdateTime: Int = getColumnIndexOrThrow(_cursor, "last_update_time")
          val _cursorIndexOfCouponUsed: Int = getColumnIndexOrThrow(_cursor, "coupon_used")
          val _cursorIndexOfUserTypes: Int = getColumnIndexOrThrow(_cursor, "usertypes")
          val _cursorIndexOfExtras: Int = getColumnIndexOrThrow(_cursor, "extras")
          val _cursorIndexOfCouponBuildings: Int = getColumnIndexOrThrow(_cursor, "coupon_buildings")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(_cursor, "position")
          val _cursorIndexOfShowInInbox: Int = getColumnIndexOrThrow(_cursor, "show_in_inbox")
          val _cursorIndexOfRead: Int = getColumnIndexOrThrow(_cursor, "read")
          val _cursorIndexOfMultiExchange: Int = getColumnIndexOrThrow(_cursor, "multi_exchange")
          val _cursorIndexOfExchangeLimitByUser: Int = getColumnIndexOrThrow(_cursor, "exchange_limit_by_user")
          val _cursorIndexOfExchangesByUserDates: Int = getColumnIndexOrThrow(_cursor, "exchanges_by_user_dates")
          val _cursorIndexOfShowPoll: Int = getColumnIndexOrThrow(_cursor, "show_poll")
          val _cursorIndexOfVoted: Int = getColumnIndexOrThrow(_cursor, "voted")
          val _cursorIndexOfVotes: Int = getColumnIndexOrThrow(_cursor, "votes")
          val _cursorIndexOfVisitList: Int = getColumnIndexOrThrow(_cursor, "visit_list")
          val _cursorIndexOfCouponCommerceId: Int = getColumnIndexOrThrow(_cursor, "coupon_commerce_id")
          val _cursorIndexOfCouponExchangesReminder: Int = getColumnIndexOrThrow(_cursor, "coupon_exchanges_reminder")
          val _result: MutableList<ProposalLocal> = ArrayList<ProposalLocal>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ProposalLocal
            val _tmpId: Long = _cursor.getLong(_cursorIndexOfId)
            val _tmpName: String?
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName)
            }
            val _tmpType: String?
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType)
            }
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStartDate)
            }
            val _tmpStartDate: Calendar? = DateConverter.toCalendar(_tmp)
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEndDate)
            }
            // end_date is asserted with !! at construction, like start_date.
            val _tmpEndDate: Calendar? = DateConverter.toCalendar(_tmp_1)
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfEventStartDate)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfEventStartDate)
            }
            val _tmpEventStartDate: Calendar? = DateConverter.toCalendar(_tmp_2)
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfEventEndDate)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfEventEndDate)
            }
            // event_end_date is passed without !!, so NULL stays null.
            val _tmpEventEndDate: Calendar? = DateConverter.toCalendar(_tmp_3)
            val _tmpDescription: String?
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpImageUrl: String?
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl)
            }
            val _tmpCouponUsageLimit: Long?
            if (_cursor.isNull(_cursorIndexOfCouponUsageLimit)) {
              _tmpCouponUsageLimit = null
            } else {
              _tmpCouponUsageLimit = _cursor.getLong(_cursorIndexOfCouponUsageLimit)
            }
            val _tmpCouponUsages: Long?
            if (_cursor.isNull(_cursorIndexOfCouponUsages)) {
              _tmpCouponUsages = null
            } else {
              _tmpCouponUsages = _cursor.getLong(_cursorIndexOfCouponUsages)
            }
            val _tmpCouponText: String?
            if (_cursor.isNull(_cursorIndexOfCouponText)) {
              _tmpCouponText = null
            } else {
              _tmpCouponText = _cursor.getString(_cursorIndexOfCouponText)
            }
            val _tmpCommerceId: Long?
            if (_cursor.isNull(_cursorIndexOfCommerceId)) {
              _tmpCommerceId = null
            } else {
              _tmpCommerceId = _cursor.getLong(_cursorIndexOfCommerceId)
            }
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfCommerce)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCommerce)
            }
            val _tmpCommerce: CommerceLocal? = commerceFromJson(_tmp_4)
            val _tmpCategoryId: Long?
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId)
            }
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfCategory)
            }
            val _tmpCategory: CategoryLocal? = categoryFromJson(_tmp_5)
            val _tmpCampaignId: Long?
            if (_cursor.isNull(_cursorIndexOfCampaignId)) {
              _tmpCampaignId = null
            } else {
              _tmpCampaignId = _cursor.getLong(_cursorIndexOfCampaignId)
            }
            val _tmpZoneCode: String?
            if (_cursor.isNull(_cursorIndexOfZoneCode)) {
              _tmpZoneCode = null
            } else {
              _tmpZoneCode = _cursor.getString(_cursorIndexOfZoneCode)
            }
            val _tmpFeatured: Boolean
            val _tmp_6: Int = _cursor.getInt(_cursorIndexOfFeatured)
            _tmpFeatured = _tmp_6 != 0
            val _tmpEvent: Boolean
            val _tmp_7: Int = _cursor.getInt(_cursorIndexOfEvent)
            _tmpEvent = _tmp_7 != 0
            val _tmpPriority: Long?
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null
            } else {
              _tmpPriority = _cursor.getLong(_cursorIndexOfPriority)
            }
            // Every row here matched hide_home = 0, so this flag reads as false for all of them.
            val _tmpHideHome: Boolean
            val _tmp_8: Int = _cursor.getInt(_cursorIndexOfHideHome)
            _tmpHideHome = _tmp_8 != 0
            // Same like-status rule as in every list read: it must be one of the three known
            // texts.
            val _tmpLikeStatus: Proposal.LikeStatus? = toLikeStatus(this@ProposalDaoImpl, _cursor.getString(_cursorIndexOfLikeStatus))
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfLastUpdateTime)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfLastUpdateTime)
            }
            val _tmpLastUpdateTime: Calendar? = DateConverter.toCalendar(_tmp_10)
            val _tmp_11: String?
            if (_cursor.isNull(_cursorIndexOfCouponUsed)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfCouponUsed)
            }
            val _tmpCouponUsed: Calendar? = DateConverter.toCalendar(_tmp_11)
            val _tmp_12: String?
            if (_cursor.isNull(_cursorIndexOfUserTypes)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfUserTypes)
            }
            val _tmpUserTypes: List<String> = StringListConverter.fromString(_tmp_12)
            val _tmp_13: String?
            if (_cursor.isNull(_cursorIndexOfExtras)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfExtras)
            }
            val _tmpExtras: List<ExtraAttributeLocal> = extraAttributesFromJson(_tmp_13).orEmpty()
            val _tmp_14: String?
            if (_cursor.isNull(_cursorIndexOfCouponBuildings)) {
              _tmp_14 = null
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfCouponBuildings)
            }
            val _tmpCouponBuildings: List<Long> = DatabaseConverters.toLongList(_tmp_14)
            val _tmpPosition: Int
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition)
            val _tmpShowInInbox: Boolean
            val _tmp_15: Int = _cursor.getInt(_cursorIndexOfShowInInbox)
            _tmpShowInInbox = _tmp_15 != 0
            val _tmpRead: Boolean
            val _tmp_16: Int = _cursor.getInt(_cursorIndexOfRead)
            _tmpRead = _tmp_16 != 0
            val _tmpMultiExchange: Int?
            if (_cursor.isNull(_cursorIndexOfMultiExchange)) {
              _tmpMultiExchange = null
            } else {
              _tmpMultiExchange = _cursor.getInt(_cursorIndexOfMultiExchange)
            }
            val _tmpExchangeLimitByUser: Int?
            if (_cursor.isNull(_cursorIndexOfExchangeLimitByUser)) {
              _tmpExchangeLimitByUser = null
            } else {
              _tmpExchangeLimitByUser = _cursor.getInt(_cursorIndexOfExchangeLimitByUser)
            }
            val _tmp_17: String?
            if (_cursor.isNull(_cursorIndexOfExchangesByUserDates)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfExchangesByUserDates)
            }
            val _tmpExchangesByUserDates: List<String> = StringListConverter.fromString(_tmp_17)
            val _tmpShowPoll: Boolean
            val _tmp_18: Int = _cursor.getInt(_cursorIndexOfShowPoll)
            _tmpShowPoll = _tmp_18 != 0
            val _tmpVoted: Boolean
            val _tmp_19: Int = _cursor.getInt(_cursorIndexOfVoted)
            _tmpVoted = _tmp_19 != 0
            val _tmpVotes: Int?
            if (_cursor.isNull(_cursorIndexOfVotes)) {
              _tmpVotes = null
            } else {
              _tmpVotes = _cursor.getInt(_cursorIndexOfVotes)
            }
            val _tmpVisitList: Boolean
            val _tmp_20: Int = _cursor.getInt(_cursorIndexOfVisitList)
            _tmpVisitList = _tmp_20 != 0
            val _tmp_21: String?
            if (_cursor.isNull(_cursorIndexOfCouponCommerceId)) {
              _tmp_21 = null
            } else {
              _tmp_21 = _cursor.getString(_cursorIndexOfCouponCommerceId)
            }
            // The list parsed from coupon_commerce_id.
            val _tmpCouponExchangesBuildings: List<Long> = DatabaseConverters.toLongList(_tmp_21)
            // Converted to a Boolean only at construction.
            val _tmpCouponExchangesReminder: Int
            _tmpCouponExchangesReminder = _cursor.getInt(_cursorIndexOfCouponExchangesReminder)
            // Same construction as getAll.
            _item =
                ProposalLocal(_tmpId,_tmpName!!,_tmpType!!,_tmpStartDate!!,_tmpEndDate!!,_tmpEventStartDate,_tmpEventEndDate,_tmpDescription!!,_tmpImageUrl,_tmpCouponUsageLimit,_tmpCouponUsages,_tmpCouponText,_tmpCommerceId,_tmpCommerce,_tmpCategoryId,_tmpCategory,_tmpCampaignId,_tmpZoneCode,_tmpFeatured,_tmpEvent,_tmpPriority,_tmpHideHome,_tmpLikeStatus!!,_tmpLastUpdateTime!!,_tmpCouponUsed,_tmpUserTypes,_tmpExtras,_tmpCouponBuildings,_tmpPosition,_tmpShowInInbox,_tmpRead,_tmpMultiExchange,_tmpExchangeLimitByUser,_tmpExchangesByUserDates,_tmpShowPoll,_tmpVoted,_tmpVotes,_tmpVisitList,_tmpCouponExchangesBuildings,_tmpCouponExchangesReminder
                != 0)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // The query is released after the cursor is closed.
          _statement.release()
        }
      }
    })
  }

  /**
   * Runs the holder's statement with this id as its only argument, inside an explicit transaction.
   */
  public override suspend fun setProposalAsRead(id: Long): Unit {
    // The true flag selects Room's transaction dispatcher; no cancellation signal is passed.
    return CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
      public override fun call() {
        // Borrowed from the holder and given back in finally.
        val _stmt: SupportSQLiteStatement = __preparedStmtOfSetProposalAsRead.acquire()
        var _argIndex: Int = 1
        // The id is the only bound value.
        _stmt.bindLong(_argIndex, id)
        // Begins the transaction around the single update.
        __db.beginTransaction()
        try {
          // The affected-row count is not used, so an unknown id is no error.
          _stmt.executeUpdateDelete()
          // Reached only if the update succeeded, which lets endTransaction commit.
          __db.setTransactionSuccessful()
        } finally {
          // Ends the transaction in finally so none stays open.
          __db.endTransaction()
          // Returns the statement to its holder after the transaction has ended.
          __preparedStmtOfSetProposalAsRead.release(_stmt)
        }
      }
    })
  }

  /**
   * Keeps the user's vote (or its removal) on the row with this id; an unknown id changes nothing.
   */
  public override suspend fun setVoted(voted: Boolean, id: Long): Unit {
    // Unlike the other writes, no beginTransaction/endTransaction pair surrounds this statement.
    // Outside an enclosing transaction, the single UPDATE commits on its own.
    return CoroutinesRoom.execute(__db, true, Callable<Unit> {
      // A new statement is compiled on every call instead of using a holder. use closes it when
      // the block ends, including when the update throws.
      __db.compileStatement("UPDATE proposal SET voted = ? WHERE id = ?").use { _stmt ->
        _stmt.bindLong(1, if (voted) 1L else 0L)
        // The id fills placeholder 2, after the voted flag bound as 1 or 0. The list reads map
        // that flag back with != 0, so true round-trips as true.
        _stmt.bindLong(2, id)
        // The affected-row count is not used.
        _stmt.executeUpdateDelete()
      }
    })
  }

  /**
   * Holds the text-to-enum conversion that every list read in this class calls.
   */
  companion object {
    // The dao argument is not used.
    @JvmStatic
    fun toLikeStatus(dao: ProposalDaoImpl, _value: String?): Proposal.LikeStatus? {
      // A null input returns null instead of throwing. The list reads then apply !!, which throws
      // for such rows.
      if (_value == null) {
        return null
      } else {
        // Matching is exact and case-sensitive: LIKE gives LIKE, while like or Like throws
        // IllegalArgumentException.
        when (_value) {
          "LIKE" -> return Proposal.LikeStatus.LIKE
          "DISLIKE" -> return Proposal.LikeStatus.DISLIKE
          "NONE" -> return Proposal.LikeStatus.NONE
          else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
        }
      }
    }
  }
}
