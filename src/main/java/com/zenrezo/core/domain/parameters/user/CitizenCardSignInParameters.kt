package com.zenrezo.core.domain.parameters.user

/**
 * Params for citizen card sign in.
 */
data class CitizenCardSignInParameters(
    val name: String,
    val password: String
)
