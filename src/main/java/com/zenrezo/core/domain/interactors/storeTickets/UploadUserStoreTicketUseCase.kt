/*
 * Uploads one user store ticket: the parameter goes to the ticket repository unchanged and the
 * result comes back typed only as Any, and UseCase.execute reaches this typed invoke through an
 * unchecked cast.
 */
package com.zenrezo.core.domain.interactors.storeTickets

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.parameters.storeTicket.UserStoreTicketParameter
import com.zenrezo.core.domain.repositories.TicketRepository
import javax.inject.Inject

/**
 * Stores one ticket via the repository; StoreTicketListUseCase handles the list form.
 */
class UploadUserStoreTicketUseCase @Inject constructor(
    private val repository: TicketRepository
) : UseCase<UserStoreTicketParameter, Any>{

    override suspend fun invoke(params: UserStoreTicketParameter): Any {
        return repository.uploadUserStoreTicket(params)
    }

}
