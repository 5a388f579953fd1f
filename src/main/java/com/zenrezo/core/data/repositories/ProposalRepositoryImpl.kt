package com.zenrezo.core.data.repositories

import android.content.ContentResolver
import android.provider.CalendarContract
import com.zenrezo.core.data.db.dao.CategoryDao
import com.zenrezo.core.data.db.dao.CommerceDao
import com.zenrezo.core.data.db.dao.ProposalDao
import com.zenrezo.core.data.db.dao.UserTypeDao
import com.zenrezo.core.data.db.entities.catalog.ProposalLocal
import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.data.rest.datasources.proposal.ProposalNetworkDataSource
import com.zenrezo.core.domain.interactors.wrap
import com.zenrezo.core.domain.parameters.event.EventParameters
import com.zenrezo.core.domain.poko.catalog.Proposal
import com.zenrezo.core.domain.poko.catalog.Ranking
import com.zenrezo.core.domain.poko.proposal.Coupon
import com.zenrezo.core.domain.repositories.ProposalRepository
import com.pelretia.salida.Salida
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@Singleton
class ProposalRepositoryImpl @Inject constructor(@param:Named("global")
                                                 scope: CoroutineScope,
                                                 internal val proposalDao: ProposalDao,
                                                 internal val categoriesDao: CategoryDao,
                                                 internal val commercesDao: CommerceDao,
                                                 internal val userTypeDao: UserTypeDao,
                                                 internal val userLocalDataSource: UserLocalDataSource,
                                                 internal val proposalNetworkDataSource: ProposalNetworkDataSource,
                                                 @param:Named("SalidaInstance") salida: Salida,
                                                 @param:Named("contentResolver") internal val contentResolver: ContentResolver) : ProposalRepository {

    /**
     * Number of unread news
     */
    private val unreadCountFlow = MutableStateFlow(0)

    // Runs the given producer inside a flow with the common error handling applied
    private fun getProposalsFlow(block: suspend FlowCollector<List<Proposal>>.() -> Unit): Flow<List<Proposal>> = flow {
        block()
    }.wrap()

    // The proposals that an action reads from the database, as the domain's
    private fun wrapProposals(action: suspend () -> List<ProposalLocal>) = getProposalsFlow { emitAll(WrapFlow()(action)) }

    //region event proposals
    override suspend fun getEventProposals(): Flow<List<Proposal>> = wrapProposals { GetEventProposalsAction(this)() }
    //endregion

    //region proposals by category
    override suspend fun getProposalsByCategory(categoryId: Long): Flow<List<Proposal>> =
        wrapProposals { GetProposalsByCategoryAction(this, categoryId)() }
    //endregion

    //region featured proposals
    override suspend fun getFeaturedProposals(): Flow<List<Proposal>> = wrapProposals { GetFeaturedProposalsAction(this)() }
    //endregion

    //region INBOX
    override suspend fun getInboxProposals(): Flow<List<Proposal>> = wrapProposals { GetInboxProposalsAction(this)() }
    //endregion

    //region  propostal  SEARCH
    override suspend fun searchProposals(query: String): Flow<List<Proposal>> =
        // The query matches the term at any position of the name or the description
        wrapProposals { SearchProposalsAction(this, query)() }
    //endregion

    //region --> redeem coupon
    override fun redeemCoupon(couponId: Int, proposalId: Long): Flow<Coupon> =
        // The coupon's PIN goes to the server; its exchange date is kept locally
        RedeemCouponFlow(this, couponId, proposalId)().wrap()
    //endregion

    //region --> update like status
    override fun updateLikeStatus(likeStatus: Proposal.LikeStatus, proposalId: Long): Flow<Unit> =
        // The like is kept locally; it reaches the server as a feedback event
        UpdateLikeStatusFlow(this, likeStatus, proposalId)().wrap()
    //endregion

    override fun getShowCouponExchangeReminder(): Flow<Boolean> = GetShowCouponExchangeReminderFlow(this)()

    //region --> get proposal List Event
    override fun getVisitListEvents(): Flow<List<Proposal>> = GetVisitListEventsFlow(this)()
    //endregion

    override fun getUnreadCount(): Flow<Int> {
        // This is a read-only view. refreshUnreadCount is the only writer, called at start-up and
        // after a proposal is marked read.
        return unreadCountFlow.asStateFlow()
    }

    override suspend fun getProposalsByCommerce(commerceId: Long): Flow<List<Proposal>> {
        return wrapProposals { GetProposalsByCommerceAction(this, commerceId)() }
    }

    override fun addEventToCalendar(parameters: EventParameters): Flow<Unit> = AddEventToCalendarFlow(this)(parameters).wrap()

    fun hasCalendarEvent(dtStart: Long, dtEnd: Long, name: String): Boolean {
        val projection = arrayOf(
                CalendarContract.Events._ID, // 0
                CalendarContract.Events.TITLE, // 1
                CalendarContract.Events.DESCRIPTION, // 2
                CalendarContract.Events.DTSTART
        )

        val args = arrayOf(name, dtStart.toString(), dtEnd.toString())

        val cursor = contentResolver.query(
                CalendarContract.Events.CONTENT_URI,
                projection,
                "((" + CalendarContract.Events.TITLE + " = ?)"
                        + " AND " + "(" + CalendarContract.Events.DTSTART + " = ? )"
                        + " AND " + "(" + CalendarContract.Events.DTEND + " = ? ))",
                args, null)

        // Any matching row counts as existing, whatever its id or description.
        return cursor!!.count > 0
    }

    fun getCalendarId(source: String): Long {
        val projection = arrayOf(CalendarContract.Calendars._ID, // 0
                CalendarContract.Calendars.ACCOUNT_NAME,
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                CalendarContract.Calendars.OWNER_ACCOUNT
        )


        var cursor = contentResolver
                .query(CalendarContract.Calendars.CONTENT_URI, projection, "((" + CalendarContract.Calendars.ACCOUNT_NAME + " = ?) AND (" + CalendarContract.Calendars.OWNER_ACCOUNT + " = ?))", arrayOf(source, source), null)

        // Uses the first calendar whose account name and owner both equal source. Calendar id 1 is
        // the fallback when none match.
        if (cursor!!.count > 0) {
            cursor.moveToNext()
            return cursor.getLong(0)
        } else
            return 1

    }
    //endregion

    //region rank
    override fun getRankingProposal(id: Long): Flow<Ranking?> {
        // This flow has no wrap, so errors reach the collector without the common error handling.
        return GetRankingProposalFlow(this, id)()
    }
    //endregion

    //region proposal by id

    override fun getProposalById(id: Long): Flow<Proposal?> {
        return GetProposalByIdFlow(this, id)().wrap()
    }
    //endregion

    //region Visit list - News
    override fun getVisitListNews(): Flow<List<Proposal>> = GetVisitListNewsFlow(this)()
    //endregion

    //region set proposal as voted
    override fun setProposalAsVoted(following: Proposal): Flow<Unit> = SetProposalAsVotedFlow(this, following)()
    //endregion

    //region set proposal as read
    override suspend fun setProposalAsRead(following: Proposal) {
        val id = following.proposalId
        proposalDao.setProposalAsRead(id)
        // The local row and the unread count are updated before the network call. If that call
        // throws, the proposal stays read locally.
        refreshUnreadCount()
        proposalNetworkDataSource.setProposalAsRead(id)
    }
    //endregion

    //region --> delete vote
    override fun deleteProposalVote(proposal: Proposal): Flow<Unit> {
        return DeleteProposalVoteFlow(this, proposal)()
    }
    //endregion

    //region getProposals
    override suspend fun getProposals(showAll: Boolean): Flow<List<Proposal>> {
        // All of them, or those that the home shows
        return if (showAll) {
            wrapProposals { GetSavedProposalsAction(this)() }
        } else {
            wrapProposals { GetProposalsAction(this)() }
        }
    }
    //endregion

    //region getProposalsByUserType
    override suspend fun getProposalsByUserType(userType: String): Flow<List<Proposal>> {
        return wrapProposals { GetProposalsByUserTypeAction(this, userType)() }
    }
    //endregion

    //region private data functions
    internal suspend fun refreshUnreadCount() {
        unreadCountFlow.value = (proposalDao.getCount() ?: 0)
    }

    init {
        // Runs on the injected global scope. Until getCount returns, collectors see the initial 0.
        scope.launch {
            refreshUnreadCount()
        }
    }
    //endregion
}
