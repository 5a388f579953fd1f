/*
 * Asks the user repository to verify the email and returns its result as Any; invoke only
 * delegates to a private helper.
 */
package com.zenrezo.core.domain.interactors.user

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.UserRepository
import javax.inject.Inject

class VerifyEmailUseCase @Inject constructor(
    private val repository: UserRepository
) : UseCase<Unit, Any> {

    override suspend operator fun invoke(params: Unit): Any {
        return verify()
    }

    private suspend fun verify(): Any {
       return repository.verifyEmail()
    }
}
