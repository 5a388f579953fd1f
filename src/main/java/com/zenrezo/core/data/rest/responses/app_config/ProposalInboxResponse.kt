/*
 * Serializable app-config response with one mutable, required enabled Boolean.
 */
package com.zenrezo.core.data.rest.responses.app_config

import kotlinx.serialization.Serializable

@Serializable
data class ProposalInboxResponse(var enabled:Boolean)
