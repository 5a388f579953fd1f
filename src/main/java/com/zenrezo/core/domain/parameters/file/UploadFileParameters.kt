/*
 * Pairs a java.io.File with the FileType value that describes it.
 */
package com.zenrezo.core.domain.parameters.file

import java.io.File

data class UploadFileParameters(
    val file: File,
    val type: FileType
)
