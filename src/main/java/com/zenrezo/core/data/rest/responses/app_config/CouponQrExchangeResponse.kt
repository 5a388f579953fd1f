/*
 * Decodes one required boolean, enabled, declared var so it can change after decoding.
 */
package com.zenrezo.core.data.rest.responses.app_config

import kotlinx.serialization.Serializable

@Serializable
data class CouponQrExchangeResponse(
    var enabled: Boolean,
)
