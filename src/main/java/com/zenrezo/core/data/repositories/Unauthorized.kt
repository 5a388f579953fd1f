package com.zenrezo.core.data.repositories

import java.io.IOException

// A call that the server refused for the session (HTTP 401); the repositories try it again
class Unauthorized(message: String? = null) : IOException(message)
