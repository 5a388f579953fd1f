package com.zenrezo.core.domain.poko

import com.zenrezo.core.domain.poko.user.UserType

/**
 * The app's user and the profile data the app keeps for them.
 */
data class User(
    var id: Int,
    var name: String? = null,
    var email: String? = null,
    var code: String? = null,
    var jobTitle: String? = null,
    var lastName: String? = null,
    var birthDate: String? = null,
    var gender: Gender? = null,
    var zipCode: String? = null,
    var typeOfVisit: VisitType? = null,
    var vatNumber: String? = null,
    var phoneNumber: String? = null,
    var imageUrl: String? = null,
    var commerceId: Long? = null,
    var buildingRef: Long? = null,
    var acceptedGdpr: Boolean = false,
    var eula: Boolean = false,
    var acceptedEmailCommunications: Boolean = false,
    var acceptedLocationForOffers: Boolean = false,
    var acceptedLocationForAnalysis: Boolean = false,
    var firebaseSubscriberId: String? = null,
    var userCodeTags: List<String>? = null,
    var userTags: List<UserType>? = null,
    var campaignIds: List<Long>? = null,
    var fidelizaCode: String? = null,
    var emailValidated: Boolean? = null,
    var fideliusCode: String? = null,
    var fideliusId: String? = null,
    var showCitizenCard: Boolean = false
) {
    enum class Gender { MALE, FEMALE, OTHER, NO_ANSWER }

    // Who the user comes to the centre with
    enum class VisitType { SINGLE, TAKEN, FAMILY, NO_ANSWER }
}
