package com.zenrezo.core.domain.poko.appconfig

import java.util.Calendar

/**
 * copy() shares the mutable Calendar instances; nothing checks that startDate precedes endDate.
 */
data class Login(
    val imageUrl: String?,
    val videoUrl: String?,
    val videoEnabled: Boolean,
    val startDate: Calendar?,
    val endDate: Calendar?
)
