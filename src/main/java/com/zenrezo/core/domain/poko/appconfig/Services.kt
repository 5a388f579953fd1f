package com.zenrezo.core.domain.poko.appconfig

import kotlinx.serialization.Serializable

 /**
  * Both flags lack defaults; decoding fails if either key is missing.
  */
 @Serializable
 data class Services(
     val enabled: Boolean,
     val gridLayoutEnabled: Boolean
 )
