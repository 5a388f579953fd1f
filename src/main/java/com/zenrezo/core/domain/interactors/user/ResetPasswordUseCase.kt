/*
 * Starts a password reset for an email: only the email of ResetPasswordParameters reaches the user
 * repository's resetPassword, whose answer is returned.
 */
package com.zenrezo.core.domain.interactors.user

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.parameters.user.ResetPasswordParameters
import com.zenrezo.core.domain.repositories.UserRepository
import javax.inject.Inject

class ResetPasswordUseCase @Inject constructor(
    private val repository: UserRepository
) : UseCase<ResetPasswordParameters, Any> {

    override suspend operator fun invoke(params: ResetPasswordParameters): Any {
        return repository.resetPassword(params.email)
    }

}
