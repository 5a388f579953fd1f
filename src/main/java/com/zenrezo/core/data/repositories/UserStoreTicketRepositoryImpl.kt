package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.rest.datasources.file.FileNetworkDataSource
import com.zenrezo.core.data.rest.datasources.ticket.UserStoreTicketNetworkDataSource
import com.zenrezo.core.domain.parameters.storeTicket.UserStoreTicketParameter
import com.zenrezo.core.domain.repositories.TicketRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

/**
 * Network-backed ticket operations. The image is sent through the ticket data source.
 */
class UserStoreTicketRepositoryImpl @Inject constructor(
    private val userStoreTicketNetworkDataSource: UserStoreTicketNetworkDataSource,
    private val fileNetworkDataSource: FileNetworkDataSource
) :
        TicketRepository {

    /**
     * Emits the raw response for the given ids, with no retry and no catch.
     */
    override fun getUserStoreTicket(ids: List<Any>): Flow<Any?> {
        return flow {
            val response = userStoreTicketNetworkDataSource.getUserStoreTicket(ids)
            emit(response)
        }
    }

    /**
     * imageFile, id, userId, commerceId, ticketDate and proposalId are all required. Each null one
     * throws a NullPointerException inside the flow.
     */
    override fun uploadUserStoreTicket(
        storeTicketParameter: UserStoreTicketParameter
    ): Flow<Any?> {
        return flow {
            val filePath: String?
            when {
                // If the file is found locally, its absolute path is sent as imageUrl and no
                // upload happens. Otherwise the path returned by the upload is used.
                userStoreTicketNetworkDataSource.checkFileExistInLocal(storeTicketParameter.imageFile!!) -> {
                    filePath = storeTicketParameter.imageFile!!.absolutePath
                }
                else -> {
                    filePath =
                        userStoreTicketNetworkDataSource.uploadStoreTicketImageWithUUID(storeTicketParameter.imageFile!!)
                }
            }
            val localDto = UserUploadStoreTicketDto(
                id = storeTicketParameter.id!!,
                userId = storeTicketParameter.userId!!.toInt(),
                commerceId = storeTicketParameter.commerceId!!.toInt(),
                date = storeTicketParameter.ticketDate!!,
                city = null,
                proposalId = storeTicketParameter.proposalId!!.toInt(),
                productId = null,
                imageUrl = filePath
            )

            // The ticket is posted only after the image path is resolved, so a failed upload posts
            // nothing.
            userStoreTicketNetworkDataSource.uploadUserStoreTicket(localDto)

            emit(true)
        }.retryWhen { cause, attempt ->
            cause is Unauthorized && attempt <= 1
        }

    }
}
