package com.zenrezo.core.data.rest.services

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

// A stay at a commerce: its check-in with the number of people, and its check-out
interface StaysService {

    @FormUrlEncoded
    @POST("api/stays/checkin")
    suspend fun checkIn(@Field("commerce_id") commerceId: Long, @Field("people") people: Int): Response<Unit>

    @FormUrlEncoded
    @POST("api/stays/checkout")
    suspend fun checkOut(@Field("commerce_id") commerceId: Long): Response<Unit>
}
