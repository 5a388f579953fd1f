package com.zenrezo.core.data.rest.tao

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

// The HTTP client of the hotspot service, without the app server's interceptors
object TaoIntegrationHttpClientWrapper {
    @JvmStatic
    val client: OkHttpClient = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build()
}
