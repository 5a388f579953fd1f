package com.zenrezo.core.domain.interactors.user

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.parameters.user.UserLoginParameters
import com.zenrezo.core.domain.repositories.UserRepository
import javax.inject.Inject

class RegisterUseCase @Inject constructor(
    private val repository: UserRepository
) : UseCase<UserLoginParameters, Any> {

    override suspend operator fun invoke(params: UserLoginParameters): Any {
        // Signs in with the email and password, passed to the repository in that order.
        return repository.login(params.email, params.password)
    }

}
