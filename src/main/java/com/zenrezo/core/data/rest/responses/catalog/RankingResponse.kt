/*
 * Decodes a ranking: an absent max_votes becomes 1, but the nested proposals key must be present,
 * even as null.
 */
package com.zenrezo.core.data.rest.responses.catalog

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RankingResponse(
    @SerialName("max_votes") val maxVotes: Int = 1,
    @Required val proposals: ProposalsResponse? = null
)
