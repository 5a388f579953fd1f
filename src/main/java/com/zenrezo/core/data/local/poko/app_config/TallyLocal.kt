/*
 * Config entry decoded from serialized data: an enabled flag, a url and URL parameters.
 */
package com.zenrezo.core.data.local.poko.app_config

import dev.drewhamilton.poko.Poko
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only url is a var, so it can be reassigned after decoding; urlParameters reads the
 * url_parameters key.
 */
@Serializable
@Poko
public class TallyLocal(
    public val enabled: Boolean,
    public var url: String?,
    @SerialName("url_parameters") public val urlParameters: List<String>?,
)
