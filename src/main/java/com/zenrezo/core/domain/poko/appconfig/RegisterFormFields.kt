/*
 * Holds optional settings for each registration input, one FormField per field. Every entry
 * defaults to null, so any subset can be given.
 */
package com.zenrezo.core.domain.poko.appconfig

data class RegisterFormFields(
    @JvmField val registerName: FormField? = null,
    @JvmField val registerLastName: FormField? = null,
    @JvmField val registerBirthDate: FormField? = null,
    @JvmField val registerGender: FormField? = null,
    @JvmField val registerVisitType: FormField? = null,
    @JvmField val registerZipCode: FormField? = null,
    @JvmField val registerPhone: FormField? = null,
    @JvmField val registerVatNumber: FormField? = null,
)
