/*
 * Immutable pair of a language code and its display name.
 */
package com.zenrezo.core.domain.poko.appconfig

data class LanguageDomain(
    @JvmField val code: String,
    @JvmField val name: String
)
