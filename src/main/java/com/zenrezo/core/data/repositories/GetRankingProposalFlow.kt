/*
 * Fetches a campaign's proposal ranking from the network and adds local status, category, exchange
 * date and commerce to each entry. It emits one Ranking of the server's maxVotes, the number of
 * voted entries and the mapped proposals. A response without a proposal list emits null instead.
 * Network or DAO errors reach the collector.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.rest.serializers.DateFormats
import com.zenrezo.core.domain.poko.catalog.Ranking
import kotlinx.coroutines.flow.flow
import java.util.Calendar

class GetRankingProposalFlow(
    private val repo: ProposalRepositoryImpl,
    private val campaignId: Long
) {
    operator fun invoke() = flow<Ranking?> {
        val proposalDao = repo.proposalDao
        val networkDataSource = repo.proposalNetworkDataSource

        // The AuthInterceptor signs the call with the user's token
        val rankings = networkDataSource.api.getRankingProposal(
            campaignId
        )

        if (rankings.proposals?.proposals == null) {
            emit(null)
            return@flow
        }

        var countVoted = 0

        // Mapping first so that countVoted holds the final count when the ranking is built
        val proposals = rankings.proposals?.proposals!!.map {
            // Counted inside the eager map, so with 3 of 5 entries voted the Ranking gets 3.
            if (it.voted) countVoted++

            val status = proposalDao.markAsSeen(
                id = it.id
            )

            // Only the first category row is used; none gives null.
            val category = repo.categoriesDao.getByCommerce(
                it.categoryId
            ).firstOrNull()

            // Only the first exchange date string is parsed, into a Calendar set to that instant.
            val exchangeDate = it.exchangesByUserDates?.firstOrNull()?.let {
                val cal = Calendar.getInstance()
                val date = DateFormats.format.parse(it)

                cal.apply {
                    time = date
                }
            } ?: proposalDao.clearUnread(
                id = it.id
            )

            val commerce = it.commerceId?.let { id -> repo.commercesDao.getCommerceById(id) }

            // Mapped with true, unlike the local lists, which map with voting off.
            it.toLocal(
                commerce = commerce,
                category = category,
                status = status,
                exchangeDate = exchangeDate
            ).toProposal(
                true
            )
        }

        emit(
            Ranking(
                rankings.maxVotes,
                countVoted,
                proposals
            )
        )
    }
}
