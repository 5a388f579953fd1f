/*
 * Registers a child for the user: the Child is handed unchanged to the user repository's
 * registerNewUserChildren, and its answer is returned as Any.
 */
package com.zenrezo.core.domain.interactors.user

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.poko.user.Child
import com.zenrezo.core.domain.repositories.UserRepository
import javax.inject.Inject

class RegisterNewUserChildUseCase @Inject constructor(
    private val repository: UserRepository
) : UseCase<Child, Any> {

    override suspend operator fun invoke(params: Child): Any {
        return repository.registerNewUserChildren(params)
    }
}
