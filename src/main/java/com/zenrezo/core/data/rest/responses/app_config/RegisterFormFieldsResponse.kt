/*
 * Maps snake_case JSON keys to one RegisterFieldResponse per registration form field, each of
 * which can convert itself to local form.
 */
package com.zenrezo.core.data.rest.responses.app_config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a key absent from the JSON decodes without error and leaves
 * that field null.
 */
@Serializable
data class RegisterFormFieldsResponse(
    @SerialName("name")
    var registerName: RegisterFieldResponse? = null,
    @SerialName("last_name")
    var registerLastName: RegisterFieldResponse? = null,
    @SerialName("bdate")
    var registerBirthDate: RegisterFieldResponse? = null,
    @SerialName("gender")
    var registerGender: RegisterFieldResponse? = null,
    @SerialName("visit_type")
    var registerVisitType: RegisterFieldResponse? = null,
    @SerialName("zip_code")
    var registerZipCode: RegisterFieldResponse? = null,
    @SerialName("phone")
    var registerPhone: RegisterFieldResponse? = null,
    @SerialName("vat")
    var registerVatNumber: RegisterFieldResponse? = null
)
