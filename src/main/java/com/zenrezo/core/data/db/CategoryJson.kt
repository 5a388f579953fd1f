/*
 * Decodes stored JSON text into a CategoryLocal; a null column value passes through as null.
 */
package com.zenrezo.core.data.db

import com.zenrezo.core.data.db.entities.catalog.CategoryLocal
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

fun categoryFromJson(value: String?): CategoryLocal? =
    value?.let { Json.decodeFromString<CategoryLocal>(it) }
