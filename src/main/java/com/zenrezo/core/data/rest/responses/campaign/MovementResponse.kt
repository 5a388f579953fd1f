/*
 * Holds one balance movement decoded from JSON, with its date parsed by CalendarSerializer.
 */
package com.zenrezo.core.data.rest.responses.campaign

import com.zenrezo.core.data.rest.serializers.CalendarSerializer
import java.util.Calendar
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so missing keys decode without error.
 */
@Serializable
data class MovementResponse(

    @Serializable(CalendarSerializer::class)
    val date: Calendar? = null,
    val amount: Double? = null,
    @SerialName("commerce") val commerceName: String? = null

)
