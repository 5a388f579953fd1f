package com.zenrezo.core.data.rest.tao

import io.reactivex.Completable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Url

// The centre's Wi-Fi hotspot service: lets this device onto the hotspot
interface TaoRestApi {

    @FormUrlEncoded
    @POST
    fun connect(
        @Url url: String,
        @Field("login_url") loginUrl: String,
        @Field("domain") domain: String,
        @Field("token") token: String
    ): Completable
}
