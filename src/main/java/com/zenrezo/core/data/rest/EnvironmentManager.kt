package com.zenrezo.core.data.rest

import android.content.Context
import android.content.SharedPreferences
import com.zenrezo.core.data.StringRes

/**
 * The server environments that the profile screen lets a tester choose between: the default base
 * URL and the alternate one. The choice is kept in sharedPreferences.
 */
class EnvironmentManager(context: Context) {
    val defaultUrl: String = context.getString(StringRes.URL_BASE)
    val alternateUrl: String = context.getString(StringRes.URL_BASE_POCS)
    val sharedPreferences: SharedPreferences = context.getSharedPreferences("environment", Context.MODE_PRIVATE)
}
