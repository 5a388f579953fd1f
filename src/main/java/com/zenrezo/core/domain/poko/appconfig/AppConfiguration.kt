/*
 * Immutable app configuration: catalog, policy links, menu buttons, login, modules, version and
 * settings, which defaults to a new Settings() when omitted.
 */
package com.zenrezo.core.domain.poko.appconfig

data class AppConfiguration(
    @JvmField val catalog: String,
    @JvmField val policiesUrl: String?,
    @JvmField val intranetPoliciesUrl: String?,
    @JvmField val playCenterPoliciesUrl: String?,
    @JvmField val menuButtons: List<MenuButton>?,
    @JvmField val login: Login,
    @JvmField val modules: Modules,
    @JvmField val appVersion: Long?,
    @JvmField val bitlyUrl: String?,
    @JvmField val settings: Settings = Settings(),
)
