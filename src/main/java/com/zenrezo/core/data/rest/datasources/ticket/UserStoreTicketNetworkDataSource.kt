/*
 * Sends store tickets and their pictures to UserStoreTicketService and fetches the tickets of
 * given campaigns. uploadUserStoreTicket picks the detailed upload or the OCR upload depending on
 * whether the ticket has a date. The picture upload gives back the URL the server returns.
 */
package com.zenrezo.core.data.rest.datasources.ticket

import com.zenrezo.core.data.rest.responses.ticket.UserStoreTicketResponse
import com.zenrezo.core.data.rest.serializers.DateSerializer
import com.zenrezo.core.data.rest.services.UserStoreTicketService
import java.io.File
import java.util.UUID
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UserStoreTicketNetworkDataSource
@Inject
constructor(private val userStoreTicketService: UserStoreTicketService) {

  suspend fun uploadUserStoreTicket(userStoreTicketResponse: UserStoreTicketResponse) {
    // A null campaignId throws NullPointerException before any request is made.
    val realCampaignId = userStoreTicketResponse.campaignId!!

    // Tickets with a known date are uploaded with their details, the rest go through OCR
    val date = userStoreTicketResponse.date
    if (date != null) {
      // The date is turned into a string by DateSerializer, and imageUrl is sent as its toString()
      // text.
      userStoreTicketService.uploadUserStoreTicket(
          commerceId = userStoreTicketResponse.commerceId,
          campaignId = realCampaignId,
          price = userStoreTicketResponse.price,
          code = userStoreTicketResponse.code,
          date = DateSerializer.serialize(date),
          imageUrl = userStoreTicketResponse.imageUrl.toString(),
      )
    } else {
      userStoreTicketService.uploadUserStoreTicketOcr(
          campaign = realCampaignId,
          imageUrl = userStoreTicketResponse.imageUrl.toString(),
      )
    }
  }

  // The id list is passed to the service unchanged.
  suspend fun getUserStoreTicket(campaignIds: List<Any>): List<UserStoreTicketResponse> =
      userStoreTicketService.getUserStoreTickets(campaignIds)

  // Whether the ticket's picture is a file on this device
  fun checkFileExistInLocal(file: File): Boolean = file.exists()

  // Uploads the ticket's picture under a new random name; gives its URL
  suspend fun uploadStoreTicketImageWithUUID(file: File): String {
    // A file "photo.jpg" is sent as "<random uuid>.jpg". A file with no extension gets a name
    // ending in ".".
    val name = UUID.randomUUID().toString() + "." + file.extension
    val part = MultipartBody.Part.createFormData("image", name, file.asRequestBody("image/*".toMediaType()))
    return userStoreTicketService.uploadImage(part).url
  }
}
