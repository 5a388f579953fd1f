package com.zenrezo.core.domain.poko.user

import java.util.Calendar

// A child of the user, registered for the play centre
data class Child(
    val name: String,
    val lastName: String?,
    val dateOfBirth: Calendar,
    val kinship: Kinship,
    val gender: Gender,
    val additionalInfo: String?
) {
    enum class Kinship { CHILD, NIBLING, GRANDCHILD, OTHER }

    enum class Gender { MALE, FEMALE, NO_ANSWER }
}
