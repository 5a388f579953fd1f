/*
 * Stores a user in the user repository after converting the domain User into its local form with
 * UserLocal.fromUser, and returns the repository's answer.
 */
package com.zenrezo.core.domain.interactors.user

import com.zenrezo.core.data.local.poko.user.UserLocal
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.poko.User
import com.zenrezo.core.domain.repositories.UserRepository
import javax.inject.Inject

class SetUserUseCase @Inject constructor(
    private val repository: UserRepository
) : UseCase<User, Any> {

    override suspend operator fun invoke(params: User): Any {
        return repository.setUser(UserLocal.fromUser(params))
    }

}
