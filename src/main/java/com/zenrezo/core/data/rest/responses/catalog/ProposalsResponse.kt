/*
 * Decoding fails unless the proposals key is present, though its value may be null.
 */
package com.zenrezo.core.data.rest.responses.catalog

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class ProposalsResponse(
    @Required val proposals: List<ProposalResponse>? = null
)
