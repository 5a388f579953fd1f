package me.melnedor.base.fragments.profile.adapter

import com.zenrezo.core.domain.poko.user.UserType

/**
 * A card of the profile's wallet: one of the user's visible user types, with its name and
 * picture; choosing it lists that type's proposals.
 */
data class Wallet(
    val userType: UserType,
    val name: String,
    val imageUrl: String,
    val description: String
)
