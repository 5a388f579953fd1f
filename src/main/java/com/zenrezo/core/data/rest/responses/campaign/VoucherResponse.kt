/*
 * Holds one voucher decoded by kotlinx.serialization: its id, code, amount and an expiry date.
 */
package com.zenrezo.core.data.rest.responses.campaign

import com.zenrezo.core.data.rest.serializers.CalendarSerializer3
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import java.util.Calendar

/**
 * Every property defaults to null, so any key may be absent; valid_until is read with
 * CalendarSerializer3.
 */
@Serializable
data class VoucherResponse(
        val id: Int? = null,
        val code: String? = null,
        val amount: Int? = null,
        @Serializable(with = CalendarSerializer3::class)
        @SerialName("valid_until")
        val validUntil: Calendar? = null
)
