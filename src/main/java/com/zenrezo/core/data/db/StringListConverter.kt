package com.zenrezo.core.data.db

import com.google.gson.Gson

/**
 * How the database keeps a list of texts: Gson's JSON array (JsonTypeToken). No text reads as an
 * empty list.
 */
object StringListConverter {

    @JvmStatic
    fun fromString(value: String?): List<String> =
        value?.let { Gson().fromJson<List<String>?>(it, JsonTypeToken().type) } ?: emptyList()

    @JvmStatic
    fun toStringList(value: String?): List<String> = fromString(value)
}
