/*
 * Declares the suspend operations on proposal rows that an implementation must provide: list
 * queries returning ProposalLocal, a nullable count and unread flag, and updates and a removal
 * addressed by id.
 */
package com.zenrezo.core.data.db.dao

import com.zenrezo.core.data.db.entities.catalog.ProposalLocal
import com.zenrezo.core.domain.poko.catalog.Proposal
import java.util.Calendar

interface ProposalDao {
    suspend fun getById(commerceId: Long): List<ProposalLocal>

    suspend fun getUnread(): List<ProposalLocal>

    suspend fun getAll(): List<ProposalLocal>

    suspend fun getByCategory(userTypeId: Long): List<ProposalLocal>

    suspend fun getHighlighted(): List<ProposalLocal>

    suspend fun getPending(): List<ProposalLocal>

    suspend fun getCount(): Int?

    suspend fun getFavorites(): List<ProposalLocal>

    suspend fun getByCommerceId(categoryId: Long): List<ProposalLocal>

    suspend fun getSaved(): List<ProposalLocal>

    suspend fun getRecent(): List<ProposalLocal>

    suspend fun hasUnread(): Boolean?

    suspend fun searchByName(name: String?): List<ProposalLocal>

    /**
     * In updateDate and updateLikeStatus, the new value comes first and may be null, and the
     * target id is last.
     */
    suspend fun updateDate(date: Calendar?, id: Long)

    suspend fun updateLikeStatus(status: Proposal.LikeStatus?, id: Long)

    suspend fun clearUnread(id: Long): Calendar?

    suspend fun markAsSeen(id: Long): Proposal.LikeStatus?

    suspend fun setProposalAsRead(id: Long)

    suspend fun setVoted(voted: Boolean, id: Long)

    /**
     * Returns ProposalLocal?, so callers must handle a null result.
     */
    suspend fun removeById(id: Long): ProposalLocal?
}
