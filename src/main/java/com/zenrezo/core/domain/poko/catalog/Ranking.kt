/*
 * Plain holder pairing two vote counts with a nullable proposal list.
 */
package com.zenrezo.core.domain.poko.catalog

data class Ranking(
    @JvmField val maxVotes: Int,
    @JvmField val userVotes: Int,
    @JvmField val proposals: List<Proposal>?
)
