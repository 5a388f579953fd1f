/*
 * Fetches the current user from the user repository; the Boolean input is passed to getMe as is,
 * and its answer is returned.
 */
package com.zenrezo.core.domain.interactors.user

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.UserRepository
import javax.inject.Inject

class UserGetMeUseCase @Inject constructor(
    private val repository: UserRepository
) : UseCase<Boolean, Any> {

    override suspend operator fun invoke(params: Boolean): Any {
        return repository.getMe(params)
    }
}
