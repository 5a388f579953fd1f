package com.zenrezo.core.data.rest.responses.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Modelo de respuesta para un usuario.
 *
 * Los nombres de los campos JSON usan snake_case; cada propiedad indica con
 * `@SerialName` el campo del que se lee cuando su nombre en Kotlin es distinto.
 */
@Serializable
data class UserResponse(
    @SerialName("id")
    val id: Int,
    val name: String? = null,
    val email: String?,
    val code: String? = null,
    @SerialName("job_title")
    val jobTitle: String? = null,
    @SerialName("last_name")
    val lastName: String? = null,
    @SerialName("bdate")
    val birthDate: String? = null,
    @SerialName("sex")
    val gender: String? = null,
    @SerialName("cp")
    val zipCode: String? = null,
    @SerialName("mstatus")
    val typeOfVisit: String? = null,
    @SerialName("dni")
    val vatNumber: String? = null,
    @SerialName("phone")
    val phoneNumber: String? = null,
    @SerialName("image_url")
    val imageUrl: String? = null,

    @SerialName("commerce_id")
    val commerceId: Long? = null,

    @SerialName("building_id")
    val buildingRef: Long? = null,

    @SerialName("accepted_gdpr_disclaimer")
    val acceptedGdpr: Boolean,

    val eula: Boolean,

    @SerialName("email_notifications")
    val acceptedEmailCommunications: Boolean,

    @SerialName("accepted_location_for_offers")
    val acceptedLocationForOffers: Boolean,
    @SerialName("accepted_location_for_analysis")
    val acceptedLocationForAnalysis: Boolean,

    @SerialName("subscriber_id")
    val firebaseSubscriberId: String? = null,
    @SerialName("user_types")
    val userTags: List<UserTypeResponse>? = null,
    @SerialName("campaign_ids")
    val campaignIds: List<Long>? = null,
    @SerialName("fideliza_code")
    val fidelizaCode: String? = null,
    @SerialName("email_validated")
    val emailValidated: Boolean? = null,
    @SerialName("fidelius_code")
    val fideliusCode: String? = null,
    @SerialName("fidelius_id")
    val fideliusId: String? = null,
    @SerialName("show_tarjeta_ciudadana")
    val showCitizenCard: Boolean = false,
)
