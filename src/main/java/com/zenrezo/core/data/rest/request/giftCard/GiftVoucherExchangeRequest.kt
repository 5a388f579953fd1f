/*
 * Serializable request body with a voucher code, a fideliza code and two Double amounts, each
 * under a snake_case JSON key.
 */
package com.zenrezo.core.data.rest.request.giftCard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GiftVoucherExchangeRequest(

    @SerialName("voucher_code")
    val voucherCode: String,

    @SerialName("amount")
    val amount: Double,

    @SerialName("exchange_amount")
    val exchangeAmount: Double,

    @SerialName("fideliza_code")
    val fidelizaCode: String
)
