package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.rest.datasources.file.FileNetworkDataSource
import com.zenrezo.core.data.rest.datasources.ticket.UserStoreTicketNetworkDataSource
import com.zenrezo.core.data.rest.responses.ticket.UserStoreTicketResponse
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
     * The ticket goes with its campaign, its date, amount, number and store when it has a date;
     * without one, the server reads them from the picture.
     */
    override fun uploadUserStoreTicket(
        storeTicketParameter: UserStoreTicketParameter
    ): Flow<Any?> {
        return flow {
            val filePath: String?
            when {
                // A picture that is not a file on this device is already the server's: its path is
                // sent as imageUrl and no upload happens. A photo on the device is uploaded first.
                !userStoreTicketNetworkDataSource.checkFileExistInLocal(storeTicketParameter.file) -> {
                    filePath = storeTicketParameter.file.absolutePath
                }
                else -> {
                    filePath =
                        userStoreTicketNetworkDataSource.uploadStoreTicketImageWithUUID(storeTicketParameter.file)
                }
            }
            val ticket = storeTicketParameter.storeTicket
            val localDto = UserStoreTicketResponse(
                id = ticket.id,
                commerceId = ticket.commerceId,
                commerceName = ticket.commerceName,
                campaignId = ticket.campaignId,
                commerceImageUrl = null,
                price = ticket.totalAmount,
                code = ticket.number.orEmpty(),
                date = ticket.date,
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
