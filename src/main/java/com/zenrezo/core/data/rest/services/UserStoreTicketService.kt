package com.zenrezo.core.data.rest.services

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

// The user's store tickets, sent with their data or, for the server to read it, as an image only
interface UserStoreTicketService {

    @FormUrlEncoded
    @POST("api/store_tickets")
    suspend fun uploadUserStoreTicket(
        @Field("commerce_id") commerceId: Long?,
        @Field("campaign_id") campaignId: Long,
        @Field("price") price: Double,
        @Field("code") code: String,
        @Field("date") date: String,
        @Field("app_image_url") imageUrl: String
    ): Response<Unit>

    @FormUrlEncoded
    @POST("api/store_tickets/ocr")
    suspend fun uploadUserStoreTicketOcr(
        @Field("campaign_id") campaign: Long,
        @Field("app_image_url") imageUrl: String
    ): Response<Unit>
}
