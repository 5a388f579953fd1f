/*
 * Mutable holder for an email and its validation flag, both nullable.
 */
package com.zenrezo.core.domain.poko.user

data class UserEmail (
    @JvmField var email: String? = null,
    @JvmField var emailValidated: Boolean? = null
)
