/*
 * Uploads the given file through the repository, mapping the file type to a boolean image flag,
 * and returns its flow of a nullable string.
 */
package com.zenrezo.core.domain.interactors.file

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.parameters.file.FileType
import com.zenrezo.core.domain.parameters.file.UploadFileParameters
import com.zenrezo.core.domain.repositories.FileRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class UploadFileUseCase @Inject constructor(
    val repository: FileRepository
) : UseCase<UploadFileParameters, Flow<String?>> {

    /**
     * Only FileType.IMAGE yields true; every other type is sent as false.
     */
    override suspend operator fun invoke(params: UploadFileParameters) = repository.uploadFile(
        file = params.file,
        image = params.type == FileType.IMAGE
    )
}
