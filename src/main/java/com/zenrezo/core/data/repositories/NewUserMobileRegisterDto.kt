package com.zenrezo.core.data.repositories

// What a new user registers with from the app
data class NewUserMobileRegisterDto(val email: String, val password: String)
