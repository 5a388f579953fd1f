package com.zenrezo.core.domain.interactors.user

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.UserRepository
import javax.inject.Inject

/**
 * The string argument is passed unchanged as the Facebook token that signs the user in.
 */
class FindUserUseCase @Inject constructor(
    private val repository: UserRepository
) : UseCase<String, Any> {

    override suspend operator fun invoke(params: String): Any {
        return repository.loginWithFacebook(params)
    }
}
