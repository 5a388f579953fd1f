package com.zenrezo.core.data.db

import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * How the database keeps a list of ids: a JSON array. No text reads as an empty list.
 */
object DatabaseConverters {

    @JvmStatic
    fun toLongList(value: String?): List<Long> =
        value?.let { Json.decodeFromString<List<Long>?>(it) } ?: emptyList()

    @JvmStatic
    fun toJson(list: List<Long>?): String? = list?.let { Json.encodeToString(it) }

    // The same conversions under the names that the category DAO calls
    @JvmStatic fun stringToList(value: String?): List<Long> = toLongList(value)
    @JvmStatic fun listToString(list: List<Long>?): String? = toJson(list)
}
