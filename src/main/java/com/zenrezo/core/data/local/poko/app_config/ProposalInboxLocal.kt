package com.zenrezo.core.data.local.poko.app_config

import kotlinx.serialization.Serializable

/** Proposal inbox local poko. */
@Serializable
data class ProposalInboxLocal(val enabled: Boolean)
