package com.zenrezo.core.data.rest.serializers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

// A date as the requests send it: "2025-06-13"
object DateSerializer {
    fun serialize(date: Calendar): String = format(date)

    fun format(date: Calendar): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date.time)
}
