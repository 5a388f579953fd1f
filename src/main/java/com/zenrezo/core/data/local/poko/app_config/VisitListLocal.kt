/*
 * Serializable config entry holding one enabled flag, with equality generated by Poko.
 */
package com.zenrezo.core.data.local.poko.app_config

import dev.drewhamilton.poko.Poko
import kotlinx.serialization.Serializable

@Serializable
@Poko
public class VisitListLocal(public val enabled: Boolean)
