package com.zenrezo.core.data.db

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * How the database keeps a date: text in DATE_FORMAT. Null or unreadable text reads as no date.
 */
object DateConverter2 {

    @JvmField
    val DATE_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    @JvmStatic
    fun toCalendar(value: String?): Calendar? {
        if (value == null) return null
        return try {
            val date = synchronized(DATE_FORMAT) { DATE_FORMAT.parse(value) } ?: return null
            Calendar.getInstance().apply { time = date }
        } catch (e: ParseException) {
            null
        }
    }

    @JvmStatic
    fun toDateString(calendar: Calendar?): String? =
        calendar?.let { synchronized(DATE_FORMAT) { DATE_FORMAT.format(it.time) } }

    // The same conversions under the other names that the DAOs call
    @JvmStatic fun fromString(value: String?): Calendar? = toCalendar(value)
    @JvmStatic fun dateOrNull(value: String?): Calendar? = toCalendar(value)
    @JvmStatic fun parseDate(value: String?): Calendar? = toCalendar(value)
    @JvmStatic fun format(calendar: Calendar?): String? = toDateString(calendar)
    @JvmStatic fun formatDate(calendar: Calendar?): String? = toDateString(calendar)
}

// The same converter under the name that the proposal DAO gives it
typealias DateConverter = DateConverter2
