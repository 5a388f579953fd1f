package com.zenrezo.core.data.rest.services

import com.zenrezo.core.data.rest.responses.user.TokenResponse
import com.zenrezo.core.data.rest.responses.user.UserResponse
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

// The user's account on the app's server
interface UserService {

    // Gives the token that the user's calls carry
    @FormUrlEncoded
    @POST("api/users/login")
    suspend fun login(@Field("email") email: String, @Field("password") password: String): TokenResponse

    @GET("api/users/me")
    suspend fun getMe(@Query("lang") language: String, @Query("state_change") forStateChange: Boolean): UserResponse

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

    @FormUrlEncoded
    @POST("api/centers/{centerId}/users/password_reset")
    suspend fun resetPassword(@Path("centerId") centerId: Int, @Field("email") email: String): Response<Unit>

    @DELETE("api/users/me")
    suspend fun deleteUser(): Response<Unit>
}
