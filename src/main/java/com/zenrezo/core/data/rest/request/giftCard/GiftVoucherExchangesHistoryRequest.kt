/*
 * Serializable request body that holds only the voucher code and the fideliza code, both under
 * snake_case keys.
 */
package com.zenrezo.core.data.rest.request.giftCard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GiftVoucherExchangesHistoryRequest (

    @SerialName("voucher_code")
    val voucherCode: String,

    @SerialName("fideliza_code")
    val fidelizaCode: String

)
