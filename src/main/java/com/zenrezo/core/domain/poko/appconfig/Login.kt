/*
 * Login screen data: optional image and video links, a video switch, and optional start and end
 * dates.
 */
package com.zenrezo.core.domain.poko.appconfig

import java.util.Calendar

data class Login(
    @JvmField val imageUrl: String?,
    @JvmField val videoUrl: String?,
    @JvmField val videoEnabled: Boolean,
    @JvmField val startDate: Calendar?,
    @JvmField val endDate: Calendar?
)
