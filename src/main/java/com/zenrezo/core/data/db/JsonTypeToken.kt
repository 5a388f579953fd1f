package com.zenrezo.core.data.db

import com.google.gson.reflect.TypeToken

// Gson's type for a list of texts
class JsonTypeToken : TypeToken<List<String>>()
