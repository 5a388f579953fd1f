package com.zenrezo.core.domain.repositories

import com.zenrezo.core.domain.parameters.storeTicket.UserStoreTicketParameter
import kotlinx.coroutines.flow.Flow

// The user's store tickets
interface TicketRepository {
    fun getUserStoreTicket(ids: List<Any>): Flow<Any?>
    fun uploadUserStoreTicket(storeTicketParameter: UserStoreTicketParameter): Flow<Any?>
}

// The same repository under the name that the app's component gives it
typealias UserStoreTicketRepository = TicketRepository
