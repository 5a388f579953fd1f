package com.zenrezo.core.data.rest.tao

import android.content.Context

// The context that the location SDK's API clients are built from
class RestClient(@JvmField val context: Context)
