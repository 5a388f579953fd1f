/*
 * Writes a ProposalLocal into the proposal table as one row of forty columns. createQuery supplies
 * an INSERT OR REPLACE statement with forty placeholders, and the EntityInsertionAdapter base
 * compiles it and calls bind for each entity it inserts. bind turns every field into something
 * SQLite can store: dates become text through DateConverter2, the nested commerce and category
 * become kotlinx JSON text, user types and exchange dates become Gson JSON, booleans become 1 or
 * 0, and the like status is stored as its name.
 */
package com.zenrezo.core.data.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import com.zenrezo.core.data.db.DatabaseConverters
import com.zenrezo.core.data.db.DateConverter2
import com.zenrezo.core.data.db.JsonTypeToken
import com.zenrezo.core.data.db.KotlinDatabase_Impl
import com.zenrezo.core.data.db.entities.catalog.CategoryLocal
import com.zenrezo.core.data.db.entities.catalog.CommerceLocal
import com.zenrezo.core.data.db.entities.catalog.ProposalLocal
import com.zenrezo.core.data.db.toJson
import com.zenrezo.core.domain.poko.catalog.Proposal
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
class ProposalInsertAdapter(
  proposalDao: CatalogDaoImpl,
  database: KotlinDatabase_Impl,
) : EntityInsertionAdapter<ProposalLocal>(database) {
  private val proposalDao: CatalogDaoImpl
  init {
    this.proposalDao = proposalDao
  }

  /**
   * OR REPLACE means that a row clashing on a primary or unique key is removed and replaced by the
   * new row instead of raising an error.
   */
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `proposal` (`id`,`name`,`type`,`start_date`,`end_date`,`event_start_date`,`event_end_date`,`description`,`image_url`,`coupon_usage_limit`,`coupon_usages`,`coupon_text`,`commerce_id`,`commerce`,`category_id`,`category`,`campaign_id`,`zone_code`,`featured`,`event`,`priority`,`hide_home`,`likestatus`,`last_update_time`,`coupon_used`,`usertypes`,`extras`,`coupon_buildings`,`position`,`show_in_inbox`,`read`,`multi_exchange`,`exchange_limit_by_user`,`exchanges_by_user_dates`,`show_poll`,`voted`,`votes`,`visit_list`,`coupon_commerce_id`,`coupon_exchanges_reminder`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Placeholder n takes the nth column named in createQuery, so adding, removing or reordering a
   * column means changing both places together; absent nullable fields bind SQL NULL.
   */
  public override fun bind(statement: SupportSQLiteStatement, entity: ProposalLocal) {
    // id is a non-null Long, so unlike most fields it needs no null branch.
    statement.bindLong(1, entity.id)
    val _tmpProposalName: String? = entity.name
    if (_tmpProposalName == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmpProposalName)
    }
    val _tmpProposalType: String? = entity.type
    if (_tmpProposalType == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpProposalType)
    }
    // DateConverter2.format turns each date field into text, and NULL is bound whenever it returns
    // null.
    val _tmpStartDate: String? = DateConverter2.format(entity.startDate)
    if (_tmpStartDate == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmpStartDate)
    }
    val _tmpEndDate: String? = DateConverter2.format(entity.endDate)
    if (_tmpEndDate == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmpEndDate)
    }
    val _tmpEventStartDate: String? = DateConverter2.format(entity.eventStartDate)
    if (_tmpEventStartDate == null) {
      statement.bindNull(6)
    } else {
      statement.bindString(6, _tmpEventStartDate)
    }
    val _tmpEventEndDate: String? = DateConverter2.format(entity.eventEndDate)
    if (_tmpEventEndDate == null) {
      statement.bindNull(7)
    } else {
      statement.bindString(7, _tmpEventEndDate)
    }
    val _tmpDescription: String? = entity.description
    if (_tmpDescription == null) {
      statement.bindNull(8)
    } else {
      statement.bindString(8, _tmpDescription)
    }
    val _tmpImageUrl: String? = entity.imageUrl
    if (_tmpImageUrl == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, _tmpImageUrl)
    }
    val _tmpCouponUsageLimit: Long? = entity.couponUsageLimit
    if (_tmpCouponUsageLimit == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, _tmpCouponUsageLimit)
    }
    val _tmpCouponUsages: Long? = entity.couponUsages
    if (_tmpCouponUsages == null) {
      statement.bindNull(11)
    } else {
      statement.bindLong(11, _tmpCouponUsages)
    }
    val _tmpCouponText: String? = entity.couponText
    if (_tmpCouponText == null) {
      statement.bindNull(12)
    } else {
      statement.bindString(12, _tmpCouponText)
    }
    val _tmpCommerceId: Long? = entity.commerceId
    if (_tmpCommerceId == null) {
      statement.bindNull(13)
    } else {
      statement.bindLong(13, _tmpCommerceId)
    }
    // The nested commerce is stored as its kotlinx JSON text, which commerceFromJson can decode
    // back into a CommerceLocal.
    val _tmp: CommerceLocal? = entity.commerce
    val _tmp_1: String? = if (_tmp != null) {
      Json.Default.encodeToString<CommerceLocal>(_tmp)
    } else {
      null
    }
    if (_tmp_1 == null) {
      statement.bindNull(14)
    } else {
      statement.bindString(14, _tmp_1)
    }
    val _tmpCategoryId: Long? = entity.categoryId
    if (_tmpCategoryId == null) {
      statement.bindNull(15)
    } else {
      statement.bindLong(15, _tmpCategoryId)
    }
    // The category is handled the same way and pairs with categoryFromJson.
    val _tmp_2: CategoryLocal? = entity.category
    val _tmp_3: String? = if (_tmp_2 != null) {
      Json.Default.encodeToString<CategoryLocal>(_tmp_2)
    } else {
      null
    }
    if (_tmp_3 == null) {
      statement.bindNull(16)
    } else {
      statement.bindString(16, _tmp_3)
    }
    val _tmpCampaignId: Long? = entity.campaignId
    if (_tmpCampaignId == null) {
      statement.bindNull(17)
    } else {
      statement.bindLong(17, _tmpCampaignId)
    }
    val _tmpZoneCode: String? = entity.zoneCode
    if (_tmpZoneCode == null) {
      statement.bindNull(18)
    } else {
      statement.bindString(18, _tmpZoneCode)
    }
    // Booleans become 1 for true and 0 for false because SQLite has no boolean type; for example,
    // featured = true binds 1.
    val _tmp_4: Int = if (entity.featured) 1 else 0
    statement.bindLong(19, _tmp_4.toLong())
    val _tmp_5: Int = if (entity.event) 1 else 0
    statement.bindLong(20, _tmp_5.toLong())
    val _tmpPriority: Long? = entity.priority
    if (_tmpPriority == null) {
      statement.bindNull(21)
    } else {
      statement.bindLong(21, _tmpPriority)
    }
    val _tmp_6: Int = if (entity.hideHome) 1 else 0
    statement.bindLong(22, _tmp_6.toLong())
    // The like status is stored as the exact text of the enum constant, so DISLIKE is written as
    // "DISLIKE". Renaming a constant changes what is written, and any code that reads the column
    // must accept the new text.
    val _tmp_7: Proposal.LikeStatus? = entity.likeStatus
    val _tmp_8: String? = if (_tmp_7 != null) {
      when (_tmp_7) {
        Proposal.LikeStatus.LIKE -> "LIKE"
        Proposal.LikeStatus.DISLIKE -> "DISLIKE"
        Proposal.LikeStatus.NONE -> "NONE"
      }
    } else {
      null
    }
    if (_tmp_8 == null) {
      statement.bindNull(23)
    } else {
      statement.bindString(23, _tmp_8)
    }
    val _tmpLastUpdateTime: String? = DateConverter2.format(entity.lastUpdateTime)
    if (_tmpLastUpdateTime == null) {
      statement.bindNull(24)
    } else {
      statement.bindString(24, _tmpLastUpdateTime)
    }
    val _tmpCouponUsed: String? = DateConverter2.format(entity.couponUsed)
    if (_tmpCouponUsed == null) {
      statement.bindNull(25)
    } else {
      statement.bindString(25, _tmpCouponUsed)
    }
    // Gson writes a null value as the text null rather than returning null, so for a null
    // userTypes this column holds that text and not SQL NULL; the element type comes from
    // JsonTypeToken.
    val _tmpUserTypes: String? = Gson().toJson(entity.userTypes, JsonTypeToken().type)
    if (_tmpUserTypes == null) {
      statement.bindNull(26)
    } else {
      statement.bindString(26, _tmpUserTypes)
    }
    // The toJson from ExtraAttributeListJson returns null for a null list, so a missing list does
    // reach the column as SQL NULL.
    val _tmpExtraAttributes: String? = toJson(entity.extraAttributes)
    if (_tmpExtraAttributes == null) {
      statement.bindNull(27)
    } else {
      statement.bindString(27, _tmpExtraAttributes)
    }
    // Coupon buildings, and the coupon commerce ids below, go through DatabaseConverters.toJson;
    // NULL is bound only when it returns null.
    val _tmpCouponBuildings: String? =
        DatabaseConverters.toJson(entity.couponBuildings)
    if (_tmpCouponBuildings == null) {
      statement.bindNull(28)
    } else {
      statement.bindString(28, _tmpCouponBuildings)
    }
    // position is a non-null Int, widened to Long because SQLite integers are bound as Long.
    statement.bindLong(29, entity.position.toLong())
    val _tmp_9: Int = if (entity.showInInbox) 1 else 0
    statement.bindLong(30, _tmp_9.toLong())
    val _tmp_10: Int = if (entity.read) 1 else 0
    statement.bindLong(31, _tmp_10.toLong())
    // Nullable Int fields such as multiExchange are widened to Long only when present, so a null
    // stays NULL instead of becoming 0.
    val _tmpMultiExchange: Int? = entity.multiExchange
    if (_tmpMultiExchange == null) {
      statement.bindNull(32)
    } else {
      statement.bindLong(32, _tmpMultiExchange.toLong())
    }
    val _tmpExchangeLimitByUser: Int? = entity.exchangeLimitByUser
    if (_tmpExchangeLimitByUser == null) {
      statement.bindNull(33)
    } else {
      statement.bindLong(33, _tmpExchangeLimitByUser.toLong())
    }
    val _tmpExchangesByUserDates: String? = Gson().toJson(entity.exchangesByUserDates,
        JsonTypeToken().type)
    if (_tmpExchangesByUserDates == null) {
      statement.bindNull(34)
    } else {
      statement.bindString(34, _tmpExchangesByUserDates)
    }
    val _tmp_11: Int = if (entity.showPoll) 1 else 0
    statement.bindLong(35, _tmp_11.toLong())
    val _tmp_12: Int = if (entity.voted) 1 else 0
    statement.bindLong(36, _tmp_12.toLong())
    val _tmpVotes: Int? = entity.votes
    if (_tmpVotes == null) {
      statement.bindNull(37)
    } else {
      statement.bindLong(37, _tmpVotes.toLong())
    }
    val _tmp_13: Int = if (entity.visitList) 1 else 0
    statement.bindLong(38, _tmp_13.toLong())
    val _tmpCouponCommerceIds: String? =
        DatabaseConverters.toJson(entity.couponCommerceIds)
    if (_tmpCouponCommerceIds == null) {
      statement.bindNull(39)
    } else {
      statement.bindString(39, _tmpCouponCommerceIds)
    }
    // The last placeholder, 40, belongs to coupon_exchanges_reminder, the final column in
    // createQuery.
    val _tmp_14: Int = if (entity.exchangeReminder) 1 else 0
    statement.bindLong(40, _tmp_14.toLong())
  }
}
