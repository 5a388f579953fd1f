package com.zenrezo.core.data.parser.exception

// A date that is not written as ISO 8601 asks
class NonIso8601CompliantFormatException(message: String) : IllegalArgumentException(message)
