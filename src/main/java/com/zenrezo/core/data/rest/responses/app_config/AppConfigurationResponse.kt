/*
 * Serializable app configuration: catalog, policy links, menu buttons, login and module settings,
 * and Android version.
 */
package com.zenrezo.core.data.rest.responses.app_config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys buttons and android_version map to renamed properties; only bitlyUrl and settings have null
 * defaults.
 */
@Serializable
data class AppConfigurationResponse(
    val catalog: String,
    val policiesUrl: String?,
    val intranetPoliciesUrl: String?,
    val playCenterPoliciesUrl: String?,
    @SerialName("buttons")
    val menuButtons: List<MenuButtonResponse>?,
    val login: LoginResponse,
    val modules: ModulesResponse,
    @SerialName("android_version")
    val appVersion: Long?,
    val bitlyUrl: String? = null,
    val settings: SettingsResponse? = null,
)
