/*
 * A code tied to a user id, with a prints count, an optional campaign id and an optional creation
 * time.
 */
package com.zenrezo.core.domain.poko.campaign

import java.util.Calendar

data class Ticket(
    @JvmField val id: Long,
    @JvmField val userId: Long,
    @JvmField val campaignId: Int?,
    @JvmField val code: String,
    @JvmField val prints: Int,
    @JvmField val createdAt: Calendar?
)
