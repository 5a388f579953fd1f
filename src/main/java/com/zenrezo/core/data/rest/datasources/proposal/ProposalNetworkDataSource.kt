/*
 * Wraps ProposalService to mark a proposal read or voted, remove its vote and add its event to the
 * calendar. Each of these calls checks the response's success flag. On failure it throws a plain
 * Exception with a fixed message, so the status and body are not passed on.
 */
package com.zenrezo.core.data.rest.datasources.proposal

import com.zenrezo.core.data.rest.services.ProposalService
import javax.inject.Inject
import javax.inject.Named

class ProposalNetworkDataSource @Inject constructor(
    private val proposalService: ProposalService,
    @Named("cryptoDeviceId") private val cryptoDeviceId: String,
    @Named("currentLanguage") private val currentLanguage: String?,
) {

  /**
   * Takes only the id. The injected device id and language are not sent by any call here.
   */
  // The service, for the calls whose answers the proposal flows read themselves
  val api get() = proposalService

  suspend fun setProposalAsRead(proposalId: Long) {
    val response =
        proposalService.setProposalAsRead(
            proposalId = proposalId,
        )
    if (!response.isSuccessful) {
      throw Exception("Error setting proposal as read")
    }
  }

  suspend fun setProposalAsVoted(proposalId: Long) {

    val response =
        proposalService.setProposalAsVoted(
            proposalId = proposalId,
        )
    if (!response.isSuccessful) {
      throw Exception("Error setting proposal as voted")
    }
  }

  suspend fun deleteProposalVote(proposalId: Long) {

    val response =
        proposalService.deleteProposalVote(
            proposalId = proposalId,
        )
    if (!response.isSuccessful) {
      throw Exception("Error deleting proposal vote")
    }
  }

  suspend fun addEventToCalendar(proposalId: Long) {
    val response = proposalService.addEventToCalendar(proposalId)
    if (!response.isSuccessful) {
      throw Exception("Error adding the event to the calendar")
    }
  }
}
