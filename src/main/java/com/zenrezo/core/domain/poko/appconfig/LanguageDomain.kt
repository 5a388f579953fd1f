package com.zenrezo.core.domain.poko.appconfig

/**
 * Both values are non-null; no format is checked on code here.
 */
data class LanguageDomain(
    val code: String,
    val name: String
)
