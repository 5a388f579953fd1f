package com.zenrezo.core.domain.poko.catalog

/**
 * proposals may be null, which differs from an empty list.
 */
data class Ranking(
    val maxVotes: Int,
    val userVotes: Int,
    val proposals: List<Proposal>?
)
