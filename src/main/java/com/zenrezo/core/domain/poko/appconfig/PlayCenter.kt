/*
 * Serializable holder for one boolean flag, exposed to Java as a plain field.
 */
package com.zenrezo.core.domain.poko.appconfig

import kotlinx.serialization.Serializable

 @Serializable
 data class PlayCenter(
     @JvmField val enabled: Boolean
 )
