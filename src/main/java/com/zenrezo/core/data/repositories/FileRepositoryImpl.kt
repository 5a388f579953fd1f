package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.rest.datasources.file.FileNetworkDataSource
import com.zenrezo.core.domain.repositories.FileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.ResponseBody
import java.io.File
import javax.inject.Inject

/**
 * Implementación de [FileRepository] que delega las llamadas de carga y descarga
 * a [FileNetworkDataSource].
 */
class FileRepositoryImpl @Inject constructor(
    private val fileNetworkDataSource: FileNetworkDataSource
) : FileRepository {

    /**
     * The upload runs only when the flow is collected, and a null result is emitted as is.
     */
    override fun uploadFile(file: File, image: Boolean): Flow<String?> = flow {
        emit(
            fileNetworkDataSource.upload(
                file,
                image
            )
        )
    }

    /**
     * Emits the path of the downloaded image on this device.
     */
    override fun downloadImage(filename: String): Flow<String> = flow {
        emit(fileNetworkDataSource.downloadImage(filename))
    }
}
