package com.zenrezo.core.data.rest.responses.campaign

import com.zenrezo.core.data.rest.serializers.CalendarSerializer
import java.util.Calendar
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// One exchange of a gift voucher: who redeemed how much of which voucher, when and where
@Serializable
data class GiftVoucherExchangeRecord(
    @SerialName("user_name") val userName: String? = null,
    @SerialName("exchange_amount") val exchangeAmount: Double? = null,
    @SerialName("voucher_code") val voucherCode: String? = null,
    @Serializable(CalendarSerializer::class)
    val date: Calendar? = null,
    @SerialName("commerce") val commerceName: String? = null
)
