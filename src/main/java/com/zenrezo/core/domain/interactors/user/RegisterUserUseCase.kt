/*
 * Registers a new user with the email and password of UserRegisterParameters, passed email first
 * to the user repository's registerUser.
 */
package com.zenrezo.core.domain.interactors.user

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.parameters.user.UserRegisterParameters
import com.zenrezo.core.domain.repositories.UserRepository
import javax.inject.Inject

class RegisterUserUseCase @Inject constructor(
    private val repository: UserRepository
) : UseCase<UserRegisterParameters, Any> {

    /**
     * No check of the email or password is made here.
     */
    override suspend operator fun invoke(params: UserRegisterParameters): Any {
        return repository.registerUser(
            params.email,
            params.password
        )
    }

}
