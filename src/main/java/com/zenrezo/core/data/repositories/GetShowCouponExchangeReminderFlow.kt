/*
 * Emits once whether proposalDao.hasUnread reports true; a null answer becomes false.
 */
package com.zenrezo.core.data.repositories

import kotlinx.coroutines.flow.flow

class GetShowCouponExchangeReminderFlow(
    private val repo: ProposalRepositoryImpl
) {
    operator fun invoke() = flow<Boolean> {
        emit(repo.proposalDao.hasUnread() ?: false)
    }
}
