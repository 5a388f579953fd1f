/*
 * Signs in with Google by passing the email and Google token from the parameters to the
 * repository, in that order, returning its result as Any.
 */
package com.zenrezo.core.domain.interactors.user

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.parameters.user.GoogleLoginParameters
import com.zenrezo.core.domain.repositories.UserRepository
import javax.inject.Inject

class SignInUseCase @Inject constructor(
    private val repository: UserRepository
) : UseCase<GoogleLoginParameters, Any> {

    override suspend operator fun invoke(params: GoogleLoginParameters): Any {
        return repository.googleLogin(params.email, params.googleToken)
    }

}
