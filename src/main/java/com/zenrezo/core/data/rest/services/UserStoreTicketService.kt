/*
 * Retrofit API for store tickets. A ticket can be posted with its typed data, or posted as just a
 * campaign and an image URL for the server to read. Images are uploaded separately as multipart.
 */
package com.zenrezo.core.data.rest.services

import com.zenrezo.core.data.rest.responses.file.FileResponse
import com.zenrezo.core.data.rest.responses.ticket.UserStoreTicketResponse
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

// The user's store tickets, sent with their data or, for the server to read it, as an image only
interface UserStoreTicketService {

    /**
     * A null commerceId drops that field. The price is sent through toString, so 12.5 becomes
     * "12.5". The date goes out as the caller formatted it.
     */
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

    // The user's tickets of the given campaigns
    @GET("api/store_tickets")
    suspend fun getUserStoreTickets(@Query("campaign_ids[]") campaignIds: List<@JvmSuppressWildcards Any>): List<UserStoreTicketResponse>

    /**
     * The part must carry its own name, since the annotation gives none.
     */
    @Multipart
    @POST("api/store_tickets/images")
    suspend fun uploadImage(@Part image: MultipartBody.Part): FileResponse

    /**
     * Only the campaign and the image URL are sent; the ticket's other data comes from the server
     * reading the image.
     */
    @FormUrlEncoded
    @POST("api/store_tickets/ocr")
    suspend fun uploadUserStoreTicketOcr(
        @Field("campaign_id") campaign: Long,
        @Field("app_image_url") imageUrl: String
    ): Response<Unit>
}
