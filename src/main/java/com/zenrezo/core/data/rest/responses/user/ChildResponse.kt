/*
 * Holds one child record decoded from JSON by kotlinx.serialization, renaming server keys such as
 * last_name, bdate and relationship onto Kotlin properties.
 */
package com.zenrezo.core.data.rest.responses.user

import com.zenrezo.core.data.rest.serializers.CalendarSerializer3
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Calendar

/**
 * The birth date is parsed into a Calendar by CalendarSerializer3, and notes may be left out and
 * then becomes null.
 */
@Serializable
data class ChildResponse(
    @SerialName("name") val name: String,
    @SerialName("last_name") val lastName: String?,
    @Serializable(with = CalendarSerializer3::class)
    @SerialName("bdate") val dateOfBirth: Calendar,
    @SerialName("relationship") val kinship: String,
    @SerialName("sex") val gender: String,
    @SerialName("notes") val additionalInfo: String? = null
)
