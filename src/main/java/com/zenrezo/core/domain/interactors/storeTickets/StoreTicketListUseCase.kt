/*
 * Passes a list of store-ticket parameters to the ticket repository in one call and returns its
 * result as Any.
 */
package com.zenrezo.core.domain.interactors.storeTickets

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.parameters.storeTicket.UserStoreTicketParameter
import com.zenrezo.core.domain.repositories.TicketRepository
import javax.inject.Inject

class StoreTicketListUseCase @Inject constructor(
    private val repository: TicketRepository
) : UseCase<List<UserStoreTicketParameter>, Any> {

    /**
     * The whole list, even an empty one, goes through unchecked and unfiltered.
     */
    override suspend fun invoke(params: List<UserStoreTicketParameter>): Any {
        return repository.getUserStoreTicket(params)
    }
}
