package com.zenrezo.core.domain.poko.user

// What the server knows of an email: a user, no user, or a user who must renew the password
enum class UserStatus { REGISTERED, UNREGISTERED, MUST_RENEW_PASSWORD }
