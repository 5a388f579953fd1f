package com.zenrezo.core.di

import android.content.Context
import com.zenrezo.core.data.IntegerRes

/**
 * The centre that the app's server calls are about (the resources' center_id). The context is the
 * one that RetrofitModule builds each service with, so it is known before the data sources that
 * read this are made.
 */
object ApiConfig {
    lateinit var context: Context

    @JvmStatic
    fun provideConfig(): Int = context.resources.getInteger(IntegerRes.center_id)

    // The same centre, as the weather's query names it
    @JvmStatic
    fun create(): String = provideConfig().toString()
}
