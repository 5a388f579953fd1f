package com.zenrezo.core.domain.repositories

import java.io.File
import kotlinx.coroutines.flow.Flow

interface FileRepository {
    // Uploads the file; emits the URL where it is kept
    fun uploadFile(file: File, image: Boolean): Flow<String?>
    fun downloadImage(filename: String): Flow<String>
}
