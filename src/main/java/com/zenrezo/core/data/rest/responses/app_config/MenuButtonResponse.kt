/*
 * Maps one menu button entry from JSON with kotlinx.serialization; the start and end dates pass
 * through CalendarDateSerializer into Calendar, while the other fields stay as plain strings,
 * lists, booleans or nested LanguageResponse items.
 */
package com.zenrezo.core.data.rest.responses.app_config

import com.zenrezo.core.data.rest.serializers.CalendarDateSerializer
import java.util.Calendar
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the first six properties lack defaults and so must appear in the JSON; the later optional
 * keys fall back to null when absent, and both boolean flags default to false.
 */
@Serializable
data class MenuButtonResponse(
    @SerialName("category_id") val categoryId: Long,
    @SerialName("view_type") val viewType: String,
    @Serializable(with = CalendarDateSerializer::class)
    @SerialName("start_date") val startDate: Calendar?,
    @Serializable(with = CalendarDateSerializer::class)
    @SerialName("end_date") val endDate: Calendar?,
    @SerialName("name") val name: String,
    @SerialName("url_image") val imageUrl: String,
    @SerialName("url") val url: String? = null,
    @SerialName("parametrized_url") val parametrizedUrl: String? = null,
    @SerialName("url_parameters") val urlParameters: List<String>? = null,
    @SerialName("permissions") val permissions: List<String>? = null,
    @SerialName("usertype_code") val userTypeCode: String? = null,
    @SerialName("usertype_code_negative") val userTypeCodeNegative: String? = null,
    @SerialName("languages") val languages: List<LanguageResponse>? = null,
    @SerialName("campaign_id") val campaignId: String? = null,
    @SerialName("subtype") val subType: String? = null,
    @SerialName("requires") val requires: List<String>? = null,
    @SerialName("add_sentry") val sentryEnable: Boolean = false,
    @SerialName("needs_auth") val needsAuth: Boolean = false,
)
