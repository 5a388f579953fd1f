/*
 * Runs the given suspend loader on each collection and emits its rows as one list, mapped with
 * voting off.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.db.entities.catalog.ProposalLocal
import kotlinx.coroutines.flow.flow

class WrapFlow {
    operator fun invoke(
        getProposalsFn: suspend () -> List<ProposalLocal>
    ) = flow {
        emit(
            getProposalsFn().map {
                it.toProposal(false)
            }
        )
    }
}
