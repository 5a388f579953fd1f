package com.zenrezo.core.data.rest.serializers

import java.text.SimpleDateFormat
import java.util.Locale

// A date and time: "2025-06-13 18:30:00"; its formats for texts that are parsed by hand
object DateFormats : CalendarPatternSerializer("yyyy-MM-dd HH:mm:ss") {
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
}
