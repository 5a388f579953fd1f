package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.db.entities.UserTypeLocal
import com.zenrezo.core.data.local.poko.user.UserLocal
import com.zenrezo.core.data.rest.responses.user.ChildResponse
import com.zenrezo.core.data.rest.responses.user.CitizenCardResponse
import com.zenrezo.core.data.rest.responses.user.FacebookUserResponse
import com.zenrezo.core.data.rest.responses.user.TokenResponse
import com.zenrezo.core.data.rest.responses.user.UserResponse
import com.zenrezo.core.domain.poko.user.Child

// The user as a sign-in answer tells it: the profile (getMe) fills in the rest
internal fun TokenResponse.toLocal() = signedInUser()

internal fun CitizenCardResponse.toLocal() = signedInUser(email = email)

internal fun FacebookUserResponse.toLocal() = signedInUser(name, email)

private fun signedInUser(name: String? = null, email: String? = null) = UserLocal(
    id = 0, name = name, email = email, acceptedGdpr = false, eula = false, acceptedEmailCommunications = false,
    acceptedLocationForOffers = false, acceptedLocationForAnalysis = false, userTags = null
)

// The user as the server keeps it: each field copied, the user types both as codes and as rows
internal fun UserResponse.toLocal(): UserLocal {
    val user = this
    return UserLocal(
        id = user.id,
        name = user.name,
        email = user.email,
        code = user.code,
        jobTitle = user.jobTitle,
        lastName = user.lastName,
        birthDate = user.birthDate,
        gender = user.gender,
        zipCode = user.zipCode,
        typeOfVisit = user.typeOfVisit,
        vatNumber = user.vatNumber,
        phoneNumber = user.phoneNumber,
        imageUrl = user.imageUrl,
        commerceId = user.commerceId,
        buildingRef = user.buildingRef,
        acceptedGdpr = user.acceptedGdpr,
        eula = user.eula,
        acceptedEmailCommunications = user.acceptedEmailCommunications,
        acceptedLocationForOffers = user.acceptedLocationForOffers,
        acceptedLocationForAnalysis = user.acceptedLocationForAnalysis,
        firebaseSubscriberId = user.firebaseSubscriberId,
        userCodeTags = user.userTags?.map { it.code },
        userTags = user.userTags?.map {
            it.run {
                UserTypeLocal(id = id, name = name, code = code, visibility = visibility ?: 0, imageUrl = imageUrl)
            }
         },
        campaignIds = user.campaignIds,
        fidelizaCode = user.fidelizaCode,
        emailValidated = user.emailValidated,
        fideliusCode = user.fideliusCode,
        fideliusId = user.fideliusId,
        showCitizenCard = user.showCitizenCard
    )
}

// A child as the server keeps it: kinship and gender by their names
internal fun ChildResponse.toChild() = Child(
    name, lastName, dateOfBirth,
    Child.Kinship.values().firstOrNull { it.name == kinship } ?: Child.Kinship.OTHER,
    Child.Gender.values().firstOrNull { it.name == gender } ?: Child.Gender.NO_ANSWER,
    additionalInfo
)

// The child to register; notes, when given, stand for its additional information
internal fun Child.toNewKid(notes: String?) =
    ChildResponse(name, lastName, dateOfBirth, kinship.name, gender.name, notes ?: additionalInfo)
