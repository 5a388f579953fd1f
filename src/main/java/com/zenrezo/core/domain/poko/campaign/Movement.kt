/*
 * A dated amount at a named commerce, with every field nullable and null by default.
 */
package com.zenrezo.core.domain.poko.campaign

import java.util.Calendar

data class Movement(
    @JvmField val date: Calendar? = null,
    @JvmField val amount: Double? = null,
    @JvmField val commerceName: String? = null
)
