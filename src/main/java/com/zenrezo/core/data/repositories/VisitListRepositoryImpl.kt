package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.db.dao.ProposalDao
import com.zenrezo.core.data.db.dao.CommerceDao
import com.zenrezo.core.data.db.dao.VisitPointDao
import com.zenrezo.core.data.db.entities.VisitListEntity
import com.zenrezo.core.domain.repositories.VisitListRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Builds and toggles the visit list from the local database only.
 */
class VisitListRepositoryImpl @Inject constructor(
    private val visitListDao: VisitPointDao,
    private val commercesDao: CommerceDao,
    private val proposalsDao: ProposalDao
) : VisitListRepository {
    override fun getVisitList(): Flow<Any?> {
        return flow{
            visitListDao.getAll().run {
                // Each visit entry's value is used as the id for both the commerce lookup and the
                // proposal lookup. A null commerce result throws a NullPointerException.
                var commerce = commercesDao.getByIds(this.map { it.value })!!
                var proposals = proposalsDao.getByIds(this.map { it.value })


                emit(commerce.mapNotNull {
                    // A commerce whose country is "AppFree" becomes a free proposal carrying its
                    // first proposal. Every other commerce becomes a regular entry with the
                    // commerce itself.
                    when(it.country){
                        "AppFree" -> VisitList(
                            type = VisitListType.FREE_PROPOSAL,
                            commerces = null,
                            proposal = commerce.find{x->x.commerceId == it.commerceId}
                                ?.proposals?.firstOrNull()

                        )
                        else -> VisitList(
                            type =  VisitListType.REGULAR_PROPOSAL,
                            commerces = commerce.find{x->x.commerceId == it.commerceId},
                            proposal = commerce.find{x->x.commerceId == it.commerceId}?.proposals?.let {
                                // Built from the commerce's first proposal. proposalRef throws a
                                // NullPointerException when the list is empty or the ref is null.
                                VisitListProposal(
                                    proposalRef = it.firstOrNull()?.proposalRef!!,
                                    promotionRef = it.firstOrNull()?.promotionRef,
                                    validity = it.firstOrNull()?.validity,
                                    name = it.firstOrNull()?.name
                                )
                            }
                        )
                    }
                })
            }
        }
    }

    /**
     * Toggles membership: an existing id is deleted and true is emitted. Otherwise the entity is
     * inserted and the insert's result is emitted.
     */
    override fun manageVisitList(visitList: VisitListEntity): Flow<Any?> {
        return flow {
            val exists = visitListDao.exists(visitList.id)
            when {
                exists -> {
                    visitListDao.delete(visitList)
                    emit(true)
                }
                else -> {
                    val res = visitListDao.insert(visitList)
                    emit(res)
                }
            }
        }
    }

    override fun existProposalInVisitList(proposalId: Long): Flow<Any?> {
        return flow {
           emit(
               visitListDao.run {
                   // The proposal id is checked against the same key as visit list ids.
                   exists(proposalId)
               }
           )
        }

    }

    override fun existCommerceInVisitList(commerceId: Long): Flow<Any?> {
        return flow {
            emit(
                visitListDao.run {
                    FreePointOfInterestExists(commerceId)
                }
            )
        }
    }
}
