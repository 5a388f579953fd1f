package com.zenrezo.core.data.rest.serializers

// A date and time: "2025-06-13 18:30:00"
object CalendarSerializer : CalendarPatternSerializer("yyyy-MM-dd HH:mm:ss")
