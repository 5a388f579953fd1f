/*
 * Serializable pair of independent boolean flags, enabled and gridLayoutEnabled, each a Java
 * field.
 */
package com.zenrezo.core.domain.poko.appconfig

import kotlinx.serialization.Serializable

 @Serializable
 data class Services(
     @JvmField val enabled: Boolean,
     @JvmField val gridLayoutEnabled: Boolean
 )
