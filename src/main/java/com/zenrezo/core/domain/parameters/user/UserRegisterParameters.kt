/*
 * The email and password that RegisterUserUseCase passes to the repository.
 */
package com.zenrezo.core.domain.parameters.user

class UserRegisterParameters(
    val email: String,
    val password: String
)
