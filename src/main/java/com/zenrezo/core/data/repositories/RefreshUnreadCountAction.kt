/*
 * Suspends on repo.refreshUnreadCount and returns its result on each call.
 */
package com.zenrezo.core.data.repositories

import kotlinx.coroutines.CoroutineScope

class RefreshUnreadCountAction(
    private val repo: ProposalRepositoryImpl
) {
    suspend operator fun invoke(scope: CoroutineScope) =
        repo.refreshUnreadCount()
}
