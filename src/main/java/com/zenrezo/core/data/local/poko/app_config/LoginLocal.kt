/*
 * Holds image and video URLs, a video flag and an optional start and end date, each read from a
 * snake_case key.
 */
package com.zenrezo.core.data.local.poko.app_config

import com.zenrezo.core.data.rest.serializers.CalendarDateSerializer
import java.util.Calendar
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Both dates go through CalendarDateSerializer. No field has a default, so default Json settings
 * require every key, even when its value is null.
 */
@Serializable
data class LoginLocal(

    @SerialName("img_url")
    val imageUrl: String?,
    @SerialName("video_url")
    val videoUrl: String?,
    @SerialName("video_enabled")
    val videoEnabled: Boolean,

    @SerialName("start_date")
    @Serializable(with = CalendarDateSerializer::class)
    val startDate: Calendar?,

    @SerialName("end_date")
    @Serializable(with = CalendarDateSerializer::class)
    val endDate: Calendar?,
)
