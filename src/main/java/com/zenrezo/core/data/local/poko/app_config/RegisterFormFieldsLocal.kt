/*
 * Holds one RegisterFieldLocal setting per registration form field, read and written by
 * kotlinx.serialization under the JSON keys named in each SerialName.
 */
package com.zenrezo.core.data.local.poko.app_config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property defaults to null, so a key missing from the input decodes to null instead of
 * failing.
 */
@Serializable
data class RegisterFormFieldsLocal(
    @SerialName("name")
    var registerName: RegisterFieldLocal? = null,
    @SerialName("last_name")
    var registerLastName: RegisterFieldLocal? = null,
    @SerialName("bdate")
    var registerBirthDate: RegisterFieldLocal? = null,
    @SerialName("gender")
    var registerGender: RegisterFieldLocal? = null,
    @SerialName("visitType")
    var registerVisitType: RegisterFieldLocal? = null,
    @SerialName("zip_code")
    var registerZipCode: RegisterFieldLocal? = null,
    @SerialName("phone")
    var registerPhone: RegisterFieldLocal? = null,
    @SerialName("vat")
    var registerVatNumber: RegisterFieldLocal? = null
)
