/*
 * Decodes a JSON object whose "campaigns" array is exposed as activityVoucher.
 */
package com.zenrezo.core.data.rest.responses.campaign

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ActivitiesVoucherResponse(@SerialName("campaigns") val activityVoucher: List<ActivityVoucherResponse> )
