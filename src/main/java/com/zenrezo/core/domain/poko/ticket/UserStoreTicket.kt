package com.zenrezo.core.domain.poko.ticket

import java.util.Calendar

/**
 * A store ticket of the user: the one being filled in to upload, or one the server has, with its
 * review state.
 */
class UserStoreTicket {
    @JvmField var id: Long? = null
    @JvmField var code: String? = null
    @JvmField var number: String? = null
    @JvmField var date: Calendar? = null
    @JvmField var amount: Double? = null
    @JvmField var totalAmount: Double = 0.0
    @JvmField var commerceId: Long? = null
    @JvmField var commerceName: String? = null
    @JvmField var commerceImageUrl: String? = null
    @JvmField var campaignId: Long? = null
    @JvmField var image: String? = null
    @JvmField var link: String? = null
    @JvmField var state: State? = null
    @JvmField var rejectStatus: RejectStatus? = null
    @JvmField var rejectReason: String? = null
    @JvmField var activities: List<String> = emptyList()

    enum class State { PENDING, REDEEMABLE, REDEEMED, REJECTED }

    enum class RejectStatus { ILLEGIBLE, MODIFIED, OUT_OF_PERIOD, DUPLICATED, OTHER_CENTER, OTHER_REASON }
}
