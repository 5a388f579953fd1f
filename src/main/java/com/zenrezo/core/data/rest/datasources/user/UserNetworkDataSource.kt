/*
 * Wraps the UserService calls for sign-in, registration, password handling, children and profile
 * data as suspend functions. Some methods return the service's parsed body directly. Others
 * receive a raw Retrofit response and throw HttpException on a non-successful status, so callers
 * see failures as exceptions. The injected centerId goes with the registration check and the
 * password reset. setUser turns a local user into a field map and adds device details before
 * sending it.
 */
package com.zenrezo.core.data.rest.datasources.user

import android.os.Build
import com.zenrezo.core.data.local.poko.user.UserLocal
import com.zenrezo.core.data.repositories.NewUserMobileRegisterDto
import com.zenrezo.core.data.rest.responses.user.ChildResponse
import com.zenrezo.core.data.rest.responses.user.CitizenCardResponse
import com.zenrezo.core.data.rest.responses.user.FacebookUserResponse
import com.zenrezo.core.data.rest.responses.user.TokenResponse
import com.zenrezo.core.data.rest.responses.user.UserResponse
import com.zenrezo.core.data.rest.responses.user.UserTypeResponse
import com.zenrezo.core.data.rest.services.UserService
import com.zenrezo.core.domain.poko.user.UserStatus
import com.pelretia.common.Zenrezo
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException
import java.io.File
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

class UserNetworkDataSource @Inject constructor(
    private val userService: UserService,
    @param:Named("centerId")
    private val centerId: Int,
    @param:Named("accountType")
    private val accountType: String,
) {

    suspend fun login(email: String, password: String): TokenResponse = userService.login(email, password)

    /**
     * Only the DTO's email and password reach the service; any other fields it carries are not
     * sent here.
     */
    suspend fun registerUser(user: NewUserMobileRegisterDto): TokenResponse = userService.registerUser(user.email, user.password)

    suspend fun googleLogin(accessToken: String, refreshToken: String): TokenResponse =
        userService.googleLogin(accessToken, refreshToken)

    suspend fun loginWithFacebook(token: String): FacebookUserResponse = userService.loginWithFacebook(token)

    suspend fun signInWithCitizenCard(cardNumber: String, password: String): CitizenCardResponse =
        userService.signInWithCitizenCard(cardNumber, password)

    suspend fun changePassword(password: String) {
        val response = userService.changePassword(password)
        // The response body is ignored, so a successful call returns Unit and a failed one throws
        // HttpException carrying the status code.
        if (!response.isSuccessful) throw HttpException(response)
    }

    // Asks the server to send the email that verifies the user's address
    suspend fun verifyEmail() {
        val response = userService.verifyEmail()
        if (!response.isSuccessful) throw HttpException(response)
    }

    // Uploads the user's picture; gives its URL
    suspend fun uploadUserImage(imageFile: File): String {
        // The part uses the form field "image", the file's own name and a wildcard image media
        // type. The file is read when the request body is written, not at this line.
        val part = MultipartBody.Part.createFormData("image", imageFile.name, imageFile.asRequestBody("image/*".toMediaType()))
        return userService.uploadUserImage(part).url
    }

    suspend fun getUserChildren(): List<ChildResponse> = userService.getUserChildren()

    suspend fun registerNewUserChildren(child: ChildResponse) {
        val response = userService.registerNewUserChildren(child)
        if (!response.isSuccessful) throw HttpException(response)
    }

    /**
     * The device's current locale language is sent with the request, such as "es" for a Spanish
     * locale.
     */
    suspend fun getMe(forStateChange: Boolean): UserResponse = userService.getMe(Locale.getDefault().language, forStateChange)

    suspend fun setUser(user: UserLocal) {

        val userTags= user.userTags?.map {
            UserTypeResponse(
                it.id,
                it.name,
                it.code,
                it.visibility,
                it.imageUrl
            )
        }

        // The eight text fields are always present, and a null value is sent as an empty string.
        // The remaining keys are added only when their value exists.
        val userMap = HashMap<String, Any>().apply {

            put("name", user.name ?: "")
            put("last_name", user.lastName ?: "")
            put("bdate", user.birthDate ?: "")
            put("sex", user.gender ?: "")
            put("cp", user.zipCode ?: "")
            put("mstatus", user.typeOfVisit ?: "")
            put("dni", user.vatNumber ?: "")
            put("phone", user.phoneNumber ?: "")
            // An image URL that is null or empty is left out, so the request never carries a blank
            // image_url.
            if (user.imageUrl?.isNotEmpty()==true) put("image_url", user.imageUrl!!)

            // Both null and 0 count as absent, so a buildingRef of 0 sends no building_id key. The
            // same holds for commerceId.
            if (user.buildingRef != 0L) user.buildingRef?.let { put("building_id", it) }
            if (user.commerceId!= 0L) user.commerceId?.let { put("commerce_id", it) }
            user.acceptedGdpr?.let { put("accepted_gdpr_disclaimer", it) }
            user.eula?.let { put("eula", it) }
            user.acceptedEmailCommunications?.let { put("app_email_notifications", it) }
            user.acceptedLocationForOffers?.let { put("accepted_location_for_offers", it) }
            user.acceptedLocationForAnalysis?.let { put("accepted_location_for_analysis", it) }
            user.firebaseSubscriberId?.let { put("subscriber_id", it) }
        }

        // The OS release, manufacturer and model come from android.os.Build, and the SDK version
        // comes from Zenrezo. They are sent alongside the field map rather than inside it.
        val deviceOs = Build.VERSION.RELEASE
        val sdkVersion = Zenrezo.getSdkVersion()
        val deviceManufacturer = Build.MANUFACTURER
        val deviceModel = Build.MODEL

        val response = userService.setUser(
            user = userMap,
            campaignIds = user.campaignIds,
            userTypesCode = user.userCodeTags,
            appPackage = "and",
            deviceOs = deviceOs,
            sdkVersion = sdkVersion,
            deviceManufacturer = deviceManufacturer,
            deviceModel = deviceModel,
            apiVersion = "v3"
        )
        if (!response.isSuccessful) throw HttpException(response)
    }

    /**
     * A 2xx reply means REGISTERED, 404 means UNREGISTERED and 418 means MUST_RENEW_PASSWORD. Any
     * other code, such as 500, is thrown as HttpException.
     */
    suspend fun isUserRegistered(email: String): UserStatus {
        val response = userService.isUserRegistered(centerId, email)
        if (response.isSuccessful) return UserStatus.REGISTERED
        return when (response.code()) {
            404 -> UserStatus.UNREGISTERED
            418 -> UserStatus.MUST_RENEW_PASSWORD
            else -> throw HttpException(response)
        }
    }

    suspend fun resetPassword(email: String) {
        val response = userService.resetPassword(centerId, email)
        if (!response.isSuccessful) throw HttpException(response)
    }

    suspend fun deleteUser() {
        val response = userService.deleteUser()
        if (!response.isSuccessful) throw HttpException(response)
    }
}
