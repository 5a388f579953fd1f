/*
 * Uploads an image file for the user through the user repository's uploadUserImage, passing the
 * File unchanged and returning the repository's answer.
 */
package com.zenrezo.core.domain.interactors.user

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.UserRepository
import java.io.File
import javax.inject.Inject

class UploadUserImageUseCase @Inject constructor(
    private val repository: UserRepository
) : UseCase<File, Any> {

    override suspend operator fun invoke(params: File): Any {
        return repository.uploadUserImage(params)
    }
}
