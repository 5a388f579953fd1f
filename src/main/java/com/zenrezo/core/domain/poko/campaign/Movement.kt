package com.zenrezo.core.domain.poko.campaign

import java.util.Calendar

/**
 * All fields default to null, so Movement() is a valid empty entry.
 */
data class Movement(
    val date: Calendar? = null,
    val amount: Double? = null,
    val commerceName: String? = null
)
