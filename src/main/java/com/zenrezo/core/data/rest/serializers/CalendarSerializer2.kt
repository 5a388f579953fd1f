package com.zenrezo.core.data.rest.serializers

// A date and time, as the feedback events are sent: "2025-06-13 18:30:00"
object CalendarSerializer2 : CalendarPatternSerializer("yyyy-MM-dd HH:mm:ss")
