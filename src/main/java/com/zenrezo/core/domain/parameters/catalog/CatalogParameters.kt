/*
 * Pairs a catalog order string with an optional, nullable proposal id.
 */
package com.zenrezo.core.domain.parameters.catalog

data class CatalogParameters(
    val order: String,
    val proposalId: Long?
)
