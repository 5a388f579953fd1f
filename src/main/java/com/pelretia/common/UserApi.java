/*
 * Retrofit endpoints for user accounts under api/v1/user: registration, login, lookup by token and
 * password change, each returning the response as a raw JsonObject. The POST calls are
 * form-encoded, so each @Field name is the key sent on the wire rather than the Java parameter
 * name.
 */
package com.pelretia.common;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface UserApi {
    /**
     * Sends fourteen form fields, and the sdkVersion parameter travels under the key
     * "common_version".
     */
    @POST("api/v1/user")
    @FormUrlEncoded
    Call<JsonObject> createUser(@Field("user") String userEmail, @Field("password") String userPassword, @Field("name") String userName, @Field("surname") String surname,
                                @Field("phone") String phone, @Field("sex") String sex, @Field("bdate") String birthDate, @Field("country") String country,
                                @Field("language") String language, @Field("os") String os, @Field("os_version") String osVersion,
                                @Field("common_version") String sdkVersion, @Field("phone_brand") String phoneBrand, @Field("phone_model") String phoneModel);

    @POST("api/v1/user/login")
    @FormUrlEncoded
    Call<JsonObject> login(@Field("user") String userEmail, @Field("password") String userPassword);

    /**
     * The token goes in the URL query string, because a GET call carries no form body.
     */
    @GET("api/v1/user/get")
    Call<JsonObject> getUser(@Query("token") String token);

    @POST("api/v1/user/password_change")
    @FormUrlEncoded
    Call<JsonObject> changePassword(@Field("token") String token, @Field("new_password") String newPassword);
}
