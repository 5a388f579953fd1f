/*
 * Calls the user repository's delete with no input; the Unit argument is ignored and the result
 * comes back as Any.
 */
package com.zenrezo.core.domain.interactors.user

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.UserRepository
import javax.inject.Inject

class DeleteUserUseCase @Inject constructor(
    private val repository: UserRepository
) : UseCase<Unit, Any> {

    override suspend fun invoke(params: Unit): Any {
        return repository.deleteUser()
    }
}
