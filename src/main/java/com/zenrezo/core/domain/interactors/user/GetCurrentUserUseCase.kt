package com.zenrezo.core.domain.interactors.user

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.UserRepository
import javax.inject.Inject

/**
 * Returns whether the user's data holds the mandatory fields, as Any; callers must cast the result.
 */
class GetCurrentUserUseCase @Inject constructor(
    private val repository: UserRepository
) : UseCase<Unit, Any> {

    override suspend operator fun invoke(params: Unit): Any {
        return repository.isUserDataCompleteWithMandatoryFields()
    }

}
