package com.zenrezo.core.domain.parameters.user

/**
 * Params for google sign in.
 */
data class GoogleLoginParameters(
    val email: String,
    val googleToken: String
)
