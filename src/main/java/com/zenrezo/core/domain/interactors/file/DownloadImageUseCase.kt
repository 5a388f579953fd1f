package com.zenrezo.core.domain.interactors.file

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.poko.file.DownloadImageModel
import com.zenrezo.core.domain.repositories.FileRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class DownloadImageUseCase @Inject constructor(
    val repository: FileRepository
) : UseCase<String, Flow<DownloadImageModel>> {

    /**
     * The string is used as the image URL and passed through without validation.
     */
    override suspend operator fun invoke(params: String) = repository.downloadImage(
        urlImage = params
    )
}
