/*
 * Parses timestamps with a numeric or Z offset, reporting unparseable text as
 * NonIso8601CompliantFormatException.
 */
package com.zenrezo.core.data.parser.utils.date

import com.zenrezo.core.data.parser.exception.NonIso8601CompliantFormatException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// An RFC 3339 date and time: "2025-06-13T18:30:00+02:00" or "2025-06-13T16:30:00Z"
class Rfc3339DateParser : DateParser {
    override fun parse(text: String): Date = try {
        // A new SimpleDateFormat per call avoids sharing that non-thread-safe class; Locale.US
        // keeps parsing independent of the device locale.
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US).parse(text)!!
    } catch (e: ParseException) {
        throw NonIso8601CompliantFormatException("Unrecognised time: $text")
    }
}
