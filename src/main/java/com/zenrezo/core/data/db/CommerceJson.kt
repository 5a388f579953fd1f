/*
 * Decodes stored JSON text into a CommerceLocal; a null column value passes through as null.
 */
package com.zenrezo.core.data.db

import com.zenrezo.core.data.db.entities.catalog.CommerceLocal
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

fun commerceFromJson(value: String?): CommerceLocal? =
    value?.let { Json.decodeFromString<CommerceLocal>(it) }
