package com.zenrezo.core.domain.interactors.user

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.parameters.user.EmailPasswordParameters
import com.zenrezo.core.domain.repositories.UserRepository
import javax.inject.Inject

class UpdateProfileUseCase @Inject constructor(
    private val repository: UserRepository
) : UseCase<EmailPasswordParameters, Any> {

    override suspend operator fun invoke(params: EmailPasswordParameters): Any {
        // The argument order is email then password; swapping them would still compile because
        // both are strings.
        return repository.updateProfile(
            params.email,
            params.password
        )
    }

}
