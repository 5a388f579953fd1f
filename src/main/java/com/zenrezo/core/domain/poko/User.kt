/*
 * Holds the app user's profile and consent flags as a data class of public mutable Java fields,
 * each with a default, so a User can be built empty and filled in field by field. Every field
 * takes part in equals and hashCode, so changing one after the object is put in a hash-based
 * collection makes it unfindable there.
 */
package com.zenrezo.core.domain.poko

import com.zenrezo.core.domain.poko.user.UserType

/**
 * The app's user and the profile data the app keeps for them.
 */
data class User(
    @JvmField var id: Int = 0,
    @JvmField var name: String? = null,
    @JvmField var email: String? = null,
    @JvmField var code: String? = null,
    @JvmField var jobTitle: String? = null,
    @JvmField var lastName: String? = null,
    @JvmField var birthDate: String? = null,
    @JvmField var gender: Gender? = null,
    @JvmField var zipCode: String? = null,
    @JvmField var typeOfVisit: VisitType? = null,
    @JvmField var vatNumber: String? = null,
    @JvmField var phoneNumber: String? = null,
    @JvmField var imageUrl: String? = null,
    @JvmField var commerceId: Long? = null,
    @JvmField var buildingRef: Long? = null,
    @JvmField var acceptedGdpr: Boolean = false,
    @JvmField var eula: Boolean = false,
    @JvmField var acceptedEmailCommunications: Boolean = false,
    @JvmField var acceptedLocationForOffers: Boolean = false,
    @JvmField var acceptedLocationForAnalysis: Boolean = false,
    @JvmField var firebaseSubscriberId: String? = null,
    @JvmField var userCodeTags: List<String>? = null,
    @JvmField var userTags: List<UserType>? = null,
    @JvmField var campaignIds: List<Long>? = null,
    @JvmField var fidelizaCode: String? = null,
    @JvmField var emailValidated: Boolean? = null,
    @JvmField var fideliusCode: String? = null,
    @JvmField var fideliusId: String? = null,
    @JvmField var showCitizenCard: Boolean = false
) {
    /**
     * gender defaults to null, which is a different value from NO_ANSWER; code that treats both as
     * unanswered has to check for each.
     */
    enum class Gender { MALE, FEMALE, OTHER, NO_ANSWER }

    // Who the user comes to the centre with
    enum class VisitType { SINGLE, TAKEN, FAMILY, NO_ANSWER }
}
