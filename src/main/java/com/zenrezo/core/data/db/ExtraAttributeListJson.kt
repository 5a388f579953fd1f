/*
 * Converts lists of extra attributes to and from JSON text so that a whole list fits in one
 * column.
 */
package com.zenrezo.core.data.db

import com.zenrezo.core.data.db.entities.catalog.ExtraAttributeLocal
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * A null list yields null rather than JSON text, so the caller can bind SQL NULL.
 */
fun toJson(list: List<ExtraAttributeLocal>?): String? =
    list?.let { Json.encodeToString(it) }

// A stored JSON "null" decodes to a null list.
fun extraAttributesFromJson(json: String?): List<ExtraAttributeLocal>? =
    json?.let { Json.decodeFromString<List<ExtraAttributeLocal>?>(it) }
