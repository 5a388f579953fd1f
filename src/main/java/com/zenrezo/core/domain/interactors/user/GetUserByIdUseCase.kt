package com.zenrezo.core.domain.interactors.user

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.UserRepository
import javax.inject.Inject

/**
 * The string argument is passed unchanged to the repository as the email whose registration is checked.
 */
class GetUserByIdUseCase @Inject constructor(
    private val repository: UserRepository
) : UseCase<String, Any> {

    override suspend operator fun invoke(params: String): Any {
        return repository.isUserRegistered(params)
    }
}
