/*
 * Describes one menu button read from locally stored app configuration through
 * kotlinx.serialization, with @SerialName mapping snake_case keys onto the properties and the
 * enum-like types taken from the domain MenuButton.
 */
package com.zenrezo.core.data.local.poko.app_config

import com.zenrezo.core.domain.poko.appconfig.MenuButton
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * categoryId, viewType, name and imageUrl have no default, so default decoding needs their keys
 * present; other fields fall back to null or false, and url alone stays reassignable.
 */
@Serializable
data class MenuButtonLocal(
    @SerialName("category_id")
    val categoryId: Long,
    @SerialName("view_type")
    val viewType: MenuButton.MenuButtonType?,
    val name: String,
    @SerialName("url_image")
    val imageUrl: String,
    var url: String? = null,
    @SerialName("parametrized_url")
    val parametrizedUrl: String? = null,
    @SerialName("url_parameters")
    val urlParameters: List<String>? = null,
    val permissions: List<MenuButton.MenuButtonPermission>? = null,
    @SerialName("usertype_code")
    val userTypeCode: String? = null,
    @SerialName("usertype_code_negative")
    val userTypeCodeNegative: String? = null,
    val languages: List<LanguageLocal>? = null,
    val campaignId: String? = null,
    val requires: List<MenuButton.MenuButtonRequired>? = null,
    @SerialName("add_sentry")
    val sentryEnable: Boolean = false,
    @SerialName("needs_auth")
    val needsAuth: Boolean = false
)
