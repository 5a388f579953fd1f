package com.zenrezo.core.domain.parameters.user

/**
 * Params for resetting user password.
 */
data class ResetPasswordParameters(
    val email: String
)
