/*
 * Holds a voucher balance and its movements, both null when absent.
 */
package com.zenrezo.core.data.rest.responses.campaign

import kotlinx.serialization.Serializable

@Serializable
data class VoucherBalanceResponse(
    val balance: Double? = null,
    val movements: List<MovementResponse>? = null
)
