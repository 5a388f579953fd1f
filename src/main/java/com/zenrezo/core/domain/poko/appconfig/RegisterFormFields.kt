package com.zenrezo.core.domain.poko.appconfig

/**
 * Every field defaults to null, so RegisterFormFields() builds an instance with nothing set.
 */
data class RegisterFormFields(
    val registerName: FormField? = null,
    val registerLastName: FormField? = null,
    val registerBirthDate: FormField? = null,
    val registerGender: FormField? = null,
    val registerVisitType: FormField? = null,
    val registerZipCode: FormField? = null,
    val registerPhone: FormField? = null,
    val registerVatNumber: FormField? = null,
)
