package com.zenrezo.core.domain.poko.campaign

import java.util.Calendar

/**
 * Only campaignId and createdAt may be null. The other fields are required.
 */
data class Ticket(
    val id: Long,
    val userId: Long,
    val campaignId: Int?,
    val code: String,
    val prints: Int,
    val createdAt: Calendar?
)
