/*
 * Serializable enabled flag plus url and urlParameters, both of which may be null.
 */
package com.zenrezo.core.domain.poko.appconfig

import kotlinx.serialization.Serializable

 @Serializable
 data class Tally(
     @JvmField val enabled: Boolean,
     @JvmField val url: String?,
     @JvmField val urlParameters: List<String>?
 )
