package com.zenrezo.core.data.rest.responses.campaign

import kotlinx.serialization.Serializable

// A gift voucher of an activity, with its vouchers
@Serializable
data class GiftVoucherResponse(
    val id: Int? = null,
    val name: String? = null,
    val vouchers: List<VoucherResponse>? = null
)
