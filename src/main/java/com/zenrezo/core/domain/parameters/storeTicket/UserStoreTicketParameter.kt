/*
 * Carries the same file and FileType fields as UploadFileParameters, plus a UserStoreTicket.
 */
package com.zenrezo.core.domain.parameters.storeTicket

import com.zenrezo.core.domain.parameters.file.FileType
import com.zenrezo.core.domain.poko.ticket.UserStoreTicket

import java.io.File

data class UserStoreTicketParameter(
    val file: File,
    val type: FileType,
    val storeTicket: UserStoreTicket
)
