package com.zenrezo.core.domain.poko.appconfig

/**
 * Only catalog, login and modules are non-null; every other field may be null.
 */
data class AppConfiguration(
    val catalog: String,
    val policiesUrl: String?,
    val intranetPoliciesUrl: String?,
    val playCenterPoliciesUrl: String?,
    val menuButtons: List<MenuButton>?,
    val login: Login,
    val modules: Modules,
    val appVersion: Long?,
    val bitlyUrl: String?,
)
