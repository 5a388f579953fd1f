/*
 * Converts a Calendar to and from text in a fixed pattern, using US digits and the device's time
 * zone. Each object below only fixes the pattern.
 */
package com.zenrezo.core.data.rest.serializers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A Calendar as text in the given pattern, in the device's time zone.
 */
open class CalendarPatternSerializer(private val pattern: String) : KSerializer<Calendar> {

    /**
     * The pattern is part of the serial name, so each pattern gets its own descriptor.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Calendar($pattern)", PrimitiveKind.STRING)

    /**
     * A new SimpleDateFormat is built per call, so no formatter is shared between threads.
     */
    override fun serialize(encoder: Encoder, value: Calendar) =
        encoder.encodeString(SimpleDateFormat(pattern, Locale.US).format(value.time))

    override fun deserialize(decoder: Decoder): Calendar = Calendar.getInstance().apply {
        // Text that does not match the pattern throws ParseException and fails the decoding. For
        // example, "2025-06-13" with "yyyy-MM-dd" becomes local midnight of that day.
        time = SimpleDateFormat(pattern, Locale.US).parse(decoder.decodeString())!!
    }
}

// A date with no time: "2025-06-13"
object CalendarDateSerializer : CalendarPatternSerializer("yyyy-MM-dd")
