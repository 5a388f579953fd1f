package com.zenrezo.core.domain.poko.user

data class UserEmail (
    var email: String? = null,
    var emailValidated: Boolean? = null
)
