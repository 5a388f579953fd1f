/*
 * Pairs a Proposal.LikeStatus value with a proposal id; equality is by value.
 */
package com.zenrezo.core.domain.parameters.proposal

import com.zenrezo.core.domain.poko.catalog.Proposal

data class LikeStatusParameters(
    val status: Proposal.LikeStatus,
    val proposalId: Long
)
