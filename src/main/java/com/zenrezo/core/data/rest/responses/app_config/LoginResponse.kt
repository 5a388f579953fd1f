/*
 * Describes a login configuration payload decoded with kotlinx.serialization, where both dates are
 * parsed into Calendar by CalendarSerializer3.
 */
package com.zenrezo.core.data.rest.responses.app_config

import com.zenrezo.core.data.rest.serializers.CalendarSerializer3
import java.util.Calendar
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must be present, though its
 * value may be null.
 */
@Serializable
data class LoginResponse(
    @SerialName("img_url") val imageUrl: String?,
    @SerialName("video_url") val videoUrl: String?,
    @SerialName("video_enabled") val videoEnabled: Boolean,
    @Serializable(with = CalendarSerializer3::class)
    @SerialName("start_date") val startDate: Calendar?,
    @Serializable(with = CalendarSerializer3::class)
    @SerialName("end_date") val endDate: Calendar?,
)
