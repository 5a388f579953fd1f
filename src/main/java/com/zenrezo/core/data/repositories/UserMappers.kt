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

internal fun UserResponse.toLocal() = UserLocal(
    id = id, name = name, email = email, code = code, jobTitle = jobTitle, lastName = lastName,
    birthDate = birthDate, gender = gender, zipCode = zipCode, typeOfVisit = typeOfVisit, vatNumber = vatNumber,
    phoneNumber = phoneNumber, imageUrl = imageUrl, commerceId = commerceId, buildingRef = buildingRef,
    acceptedGdpr = acceptedGdpr, eula = eula, acceptedEmailCommunications = acceptedEmailCommunications,
    acceptedLocationForOffers = acceptedLocationForOffers, acceptedLocationForAnalysis = acceptedLocationForAnalysis,
    firebaseSubscriberId = firebaseSubscriberId, userCodeTags = userTags?.map { it.name },
    userTags = userTags?.map { UserTypeLocal(it.id, it.name, it.code, it.visibility ?: 0, it.imageUrl) },
    campaignIds = campaignIds, fidelizaCode = fidelizaCode, emailValidated = emailValidated,
    fideliusCode = fideliusCode, fideliusId = fideliusId, showCitizenCard = showCitizenCard
)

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
