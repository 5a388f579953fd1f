/*
 * Passes a file name to the repository's image download and returns its flow of strings; the name
 * is not validated here.
 */
package com.zenrezo.core.domain.interactors.file

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repositories.FileRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DownloadImageUseCase @Inject constructor(
    val repository: FileRepository
) : UseCase<String, Flow<String>> {

    override suspend operator fun invoke(params: String) = repository.downloadImage(
        filename = params
    )
}
