/*
 * Signs in with a citizen card: the name and password of CitizenCardSignInParameters go to the
 * user repository's signInWithCitizenCard, whose answer is returned.
 */
package com.zenrezo.core.domain.interactors.user

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.parameters.user.CitizenCardSignInParameters
import com.zenrezo.core.domain.repositories.UserRepository
import javax.inject.Inject

class SignInWithCitizenCardUseCase @Inject constructor(
    private val repository: UserRepository
) : UseCase<CitizenCardSignInParameters, Any> {

    override suspend fun invoke(params: CitizenCardSignInParameters): Any {
        return repository.signInWithCitizenCard(params.name, params.password)
    }
}
