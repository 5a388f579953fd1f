package com.zenrezo.core.domain.parameters.user

/**
 * Params for user sign in
 */
data class UserLoginParameters(
    val email: String,
    val password: String
)
