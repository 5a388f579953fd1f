package com.zenrezo.core.domain.poko.user

import java.util.Calendar

// A child of the user, registered for the play centre
data class Child(
    @JvmField val name: String,
    @JvmField val lastName: String?,
    @JvmField val dateOfBirth: Calendar,
    @JvmField val kinship: Kinship,
    @JvmField val gender: Gender,
    @JvmField val additionalInfo: String?
) {
    enum class Kinship { CHILD, NIBLING, GRANDCHILD, OTHER }

    enum class Gender { MALE, FEMALE, NO_ANSWER }
}
