package com.zenrezo.core.data.utils

import android.net.Uri

// Adds parameters to a URL's query; a parameter with no value is left out
class UrlBuilder {
    fun build(destination: String, parameters: Map<String, String?>): String? {
        val builder = Uri.parse(destination).buildUpon()
        for ((name, value) in parameters) {
            if (value != null) builder.appendQueryParameter(name, value)
        }
        return builder.build().toString()
    }
}
