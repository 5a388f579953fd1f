/*
 * Converts a user between its serialized local form and the domain User model. UserLocal is the
 * kotlinx.serialization shape, and its @SerialName annotations fix the JSON keys. toUser builds a
 * User from it, and the companion's fromUser builds a UserLocal back from a User. Most fields copy
 * across unchanged. Only gender and visit type are translated between one-letter strings and
 * enums, and tag visibility switches between an Int and a Boolean.
 */
package com.zenrezo.core.data.local.poko.user

import com.zenrezo.core.data.db.entities.UserTypeLocal
import com.zenrezo.core.domain.poko.User
import com.zenrezo.core.domain.poko.user.UserType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing from the input. With the default Json settings, id,
 * userTags, acceptedGdpr, eula and the three consent flags have no default and must be present.
 * userTags may still be null.
 */
@Serializable
data class UserLocal(
    val id: Int,
    val name: String? = null,
    val email: String? = null,
    val code: String? = null,
    @SerialName("job_tible") val jobTitle: String? = null,
    @SerialName("last_name") val lastName: String? = null,
    @SerialName("bdate") val birthDate: String? = null,
    @SerialName("sex") val gender: String? = null,
    @SerialName("cp") val zipCode: String? = null,
    @SerialName("mstatus") val typeOfVisit: String? = null,
    @SerialName("dni") val vatNumber: String? = null,
    @SerialName("phone") val phoneNumber: String? = null,
    @SerialName("image_url") var imageUrl: String? = null,
    @SerialName("commerce_id") val commerceId: Long? = null,
    @SerialName("building_id") val buildingRef: Long? = null,
    @SerialName("accepted_gdpr_disclaimer") val acceptedGdpr: Boolean,
    val eula: Boolean,
    @SerialName("email_notifications") val acceptedEmailCommunications: Boolean,
    @SerialName("accepted_location_for_offers") val acceptedLocationForOffers: Boolean,
    @SerialName("accepted_location_for_analysis") val acceptedLocationForAnalysis: Boolean,
    @SerialName("subscriber_id") val firebaseSubscriberId: String? = null,
    @SerialName("usertype_codes") val userCodeTags: List<String>? = null,
    @SerialName("user_types") val userTags: List<UserTypeLocal>?,
    @SerialName("campaign_ids") val campaignIds: List<Long>? = null,
    @SerialName("fideliza_code") val fidelizaCode: String? = null,
    @SerialName("email_validated") val emailValidated: Boolean? = null,
    @SerialName("fidelius_code") val fideliusCode: String? = null,
    @SerialName("fidelius_id") val fideliusId: String? = null,
    @SerialName("show_tarjeta_ciudadana") val showCitizenCard: Boolean = false,
) {
    // Builds the domain User, decoding the letter codes into enums and rebuilding each tag as a
    // UserType.
    fun toUser(): User {
        // Anything other than "H", "M" or "O" becomes NO_ANSWER. That includes null and the empty
        // string that fromUser writes for NO_ANSWER, so NO_ANSWER survives a round trip.
        val userGender = when (this.gender) {
            "H" -> User.Gender.MALE
            "M" -> User.Gender.FEMALE
            "O" -> User.Gender.OTHER
            else -> User.Gender.NO_ANSWER
        }

        // Decodes visit type the same way. Null, "" or any unknown letter gives NO_ANSWER.
        val visitType = when (this.typeOfVisit) {
            "F" -> User.VisitType.FAMILY
            "P" -> User.VisitType.TAKEN
            "S" -> User.VisitType.SINGLE
            else -> User.VisitType.NO_ANSWER
        }

        // A null tag list stays null rather than becoming an empty list.
        val userTypes = this.userTags?.map {
            // Visibility is true only when the stored Int is exactly 1. For example, 1 gives true,
            // while 0 or 2 gives false.
            UserType(
                id = it.id,
                name = it.name,
                code = it.code,
                visibility = it.visibility == 1,
                imageUrl = it.imageUrl
            )
        }

        // Every field other than gender, visit type and tags is passed through as stored.
        return User(
            id = this.id,
            name = this.name,
            email = this.email,
            code = this.code,
            jobTitle = this.jobTitle,
            lastName = this.lastName,
            birthDate = this.birthDate,
            gender = userGender,
            zipCode = this.zipCode,
            typeOfVisit = visitType,
            vatNumber = this.vatNumber,
            phoneNumber = this.phoneNumber,
            imageUrl = this.imageUrl,
            commerceId = this.commerceId,
            buildingRef = this.buildingRef,
            acceptedGdpr = this.acceptedGdpr,
            eula = this.eula,
            acceptedEmailCommunications = this.acceptedEmailCommunications,
            acceptedLocationForOffers = this.acceptedLocationForOffers,
            acceptedLocationForAnalysis = this.acceptedLocationForAnalysis,
            firebaseSubscriberId = this.firebaseSubscriberId,
            userCodeTags = this.userCodeTags,
            userTags = userTypes,
            campaignIds = this.campaignIds,
            fidelizaCode = this.fidelizaCode,
            emailValidated = this.emailValidated,
            fideliusCode = this.fideliusCode,
            fideliusId = this.fideliusId,
            showCitizenCard = this.showCitizenCard
        )
    }

    // Holds the reverse mapping, so a UserLocal can be built without an existing instance.
    companion object {
        /**
         * Inverts toUser so a domain User can be serialized with the same keys.
         */
        fun fromUser(userEntity: User): UserLocal {
            // NO_ANSWER falls to the else branch and is stored as "", not null. toUser reads that
            // "" back as NO_ANSWER.
            val gender = when (userEntity.gender) {
                User.Gender.MALE -> "H"
                User.Gender.FEMALE -> "M"
                User.Gender.OTHER -> "O"
                else -> ""
            }

            // Encodes visit type with the same letters toUser reads. NO_ANSWER is stored as "".
            val visitType = when (userEntity.typeOfVisit) {
                User.VisitType.SINGLE -> "S"
                User.VisitType.TAKEN -> "P"
                User.VisitType.FAMILY -> "F"
                else -> ""
            }

            // A null tag list stays null. Visibility becomes 1 for true and 0 for false, which
            // toUser maps back to the same Boolean.
            val userTypes = userEntity.userTags?.map {
                UserTypeLocal(
                    id = it.id,
                    name = it.name,
                    code = it.code,
                    visibility = if (it.visibility) 1 else 0,
                    imageUrl = it.imageUrl
                )
            }

            // All other fields are copied unchanged, so only gender, visit type and tag visibility
            // change representation.
            return UserLocal(
                id = userEntity.id,
                name = userEntity.name,
                email = userEntity.email,
                code = userEntity.code,
                jobTitle = userEntity.jobTitle,
                lastName = userEntity.lastName,
                birthDate = userEntity.birthDate,
                gender = gender,
                zipCode = userEntity.zipCode,
                typeOfVisit = visitType,
                vatNumber = userEntity.vatNumber,
                phoneNumber = userEntity.phoneNumber,
                imageUrl = userEntity.imageUrl,
                commerceId = userEntity.commerceId,
                buildingRef = userEntity.buildingRef,
                acceptedGdpr = userEntity.acceptedGdpr,
                eula = userEntity.eula,
                acceptedEmailCommunications = userEntity.acceptedEmailCommunications,
                acceptedLocationForOffers = userEntity.acceptedLocationForOffers,
                acceptedLocationForAnalysis = userEntity.acceptedLocationForAnalysis,
                firebaseSubscriberId = userEntity.firebaseSubscriberId,
                userCodeTags = userEntity.userCodeTags,
                userTags = userTypes,
                campaignIds = userEntity.campaignIds,
                fidelizaCode = userEntity.fidelizaCode,
                emailValidated = userEntity.emailValidated,
                fideliusCode = userEntity.fideliusCode,
                fideliusId = userEntity.fideliusId,
                showCitizenCard = userEntity.showCitizenCard,
            )
        }
    }
}
