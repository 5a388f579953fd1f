package com.zenrezo.core.domain.parameters.file

// What a file to upload holds
enum class FileType { IMAGE, VIDEO }
