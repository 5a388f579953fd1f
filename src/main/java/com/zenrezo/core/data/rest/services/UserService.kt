/*
 * Retrofit API for the user's account: password and social sign-ins that return tokens or user
 * data, the "me" endpoints for the current user, and per-centre registration checks. Calls typed
 * Response<Unit> hand back the status without throwing. The other calls raise HttpException on an
 * error status.
 */
package com.zenrezo.core.data.rest.services

import com.zenrezo.core.data.rest.responses.user.ChildResponse
import com.zenrezo.core.data.rest.responses.user.CitizenCardResponse
import com.zenrezo.core.data.rest.responses.user.FacebookUserResponse
import com.zenrezo.core.data.rest.responses.user.ImageResponse
import com.zenrezo.core.data.rest.responses.user.TokenResponse
import com.zenrezo.core.data.rest.responses.user.UserResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

// The user's account on the app's server
interface UserService {

    // Gives the token that the user's calls carry
    @FormUrlEncoded
    @POST("api/users/login")
    suspend fun login(@Field("email") email: String, @Field("password") password: String): TokenResponse

    /**
     * Sends the same form fields as login, creates the account and answers with a token.
     */
    @FormUrlEncoded
    @POST("api/users")
    suspend fun registerUser(@Field("email") email: String, @Field("password") password: String): TokenResponse

    /**
     * Both Google tokens are sent so the server can act on the user's behalf.
     */
    @FormUrlEncoded
    @POST("api/users/login/google")
    suspend fun googleLogin(@Field("access_token") accessToken: String, @Field("refresh_token") refreshToken: String): TokenResponse

    /**
     * Answers with a FacebookUserResponse instead of a bare token.
     */
    @FormUrlEncoded
    @POST("api/users/login/facebook")
    suspend fun loginWithFacebook(@Field("token") token: String): FacebookUserResponse

    /**
     * The card number is text, so leading zeros survive the form encoding.
     */
    @FormUrlEncoded
    @POST("api/users/login/citizen_card")
    suspend fun signInWithCitizenCard(@Field("card_number") cardNumber: String, @Field("password") password: String): CitizenCardResponse

    /**
     * Only the new password is sent; the server applies it to the current user.
     */
    @FormUrlEncoded
    @POST("api/users/me/password")
    suspend fun changePassword(@Field("password") password: String): Response<Unit>

    /**
     * A POST with no body that asks the server to verify the current user's email.
     */
    @POST("api/users/me/email_verification")
    suspend fun verifyEmail(): Response<Unit>

    /**
     * The part has no name in the annotation, so the MultipartBody.Part must carry its own.
     */
    @Multipart
    @POST("api/users/me/image")
    suspend fun uploadUserImage(@Part image: MultipartBody.Part): ImageResponse

    /**
     * The same ChildResponse type is read here and sent by registerNewUserChildren.
     */
    @GET("api/users/me/children")
    suspend fun getUserChildren(): List<ChildResponse>

    /**
     * The child travels as a JSON body.
     */
    @POST("api/users/me/children")
    suspend fun registerNewUserChildren(@Body child: ChildResponse): Response<Unit>

    /**
     * Both query values are always sent; state_change is written as "true" or "false".
     */
    @GET("api/users/me")
    suspend fun getMe(@Query("lang") language: String, @Query("state_change") forStateChange: Boolean): UserResponse

    /**
     * Each map entry becomes a form field through its toString. A null list leaves its repeated
     * "[]" field out, and each list item becomes its own field. The device and version headers are
     * set per call rather than by an interceptor.
     */
    @FormUrlEncoded
    @PUT("api/users/me")
    suspend fun setUser(
        @FieldMap user: Map<String, @JvmSuppressWildcards Any>,
        @Field("campaign_ids[]") campaignIds: List<Long>?,
        @Field("usertype_codes[]") userTypesCode: List<String>?,
        @Field("app_package") appPackage: String,
        @Header("X-Device-OS") deviceOs: String,
        @Header("X-SDK-Version") sdkVersion: String,
        @Header("X-Device-Manufacturer") deviceManufacturer: String,
        @Header("X-Device-Model") deviceModel: String,
        @Header("X-API-Version") apiVersion: String
    ): Response<Unit>

    // 200 for a user, 404 for none, 418 for a user who must renew the password
    @GET("api/centers/{centerId}/users/registered")
    suspend fun isUserRegistered(@Path("centerId") centerId: Int, @Query("email") email: String): Response<Unit>

    /**
     * The reset is keyed by the email within the centre; only the status comes back.
     */
    @FormUrlEncoded
    @POST("api/centers/{centerId}/users/password_reset")
    suspend fun resetPassword(@Path("centerId") centerId: Int, @Field("email") email: String): Response<Unit>

    /**
     * Deletes the current user's account; the outcome is read from the status.
     */
    @DELETE("api/users/me")
    suspend fun deleteUser(): Response<Unit>
}
