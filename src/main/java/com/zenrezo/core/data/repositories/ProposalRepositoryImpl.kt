package com.zenrezo.core.data.repositories

import android.content.ContentResolver
import android.content.ContentValues
import android.os.Build
import android.provider.CalendarContract
import com.zenrezo.core.data.db.dao.CategoryDao
import com.zenrezo.core.data.db.dao.CommerceDao
import com.zenrezo.core.data.db.dao.ProposalDao
import com.zenrezo.core.data.db.dao.UserTypeDao
import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.data.rest.datasources.proposal.ProposalNetworkDataSource
import com.zenrezo.core.domain.interactors.wrap
import com.zenrezo.core.domain.parameters.event.EventParameters
import com.zenrezo.core.domain.poko.catalog.Proposal
import com.zenrezo.core.domain.repositories.ProposalRepository
import com.pelretia.salida.Salida
import java.text.SimpleDateFormat
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@Singleton
class ProposalRepositoryImpl @Inject constructor(@param:Named("global")
                                                 scope: CoroutineScope,
                                                 private val proposalsDao: ProposalDao,
                                                 private val categoriesDao: CategoryDao,
                                                 private val commercesDao: CommerceDao,
                                                 private val userTypeDao: UserTypeDao,
                                                 private val userLocalDataSource: UserLocalDataSource,
                                                 private val proposalNetworkDataSource: ProposalNetworkDataSource,
                                                 @param:Named("SalidaInstance") salida: Salida,
                                                 @param:Named("contentResolver") private val contentResolver: ContentResolver) : ProposalRepository {

    /**
     * Number of unread news
     */
    private val unreadCountFlow = MutableStateFlow(0)

    // Runs the given producer inside a flow with the common error handling applied
    private fun getProposalsFlow(block: suspend FlowCollector<List<Proposal>>.() -> Unit): Flow<List<Proposal>> = flow {
        block()
    }.wrap()

    //region event proposals
    override suspend fun getEventProposals(): Flow<List<Proposal>> = getProposalsFlow {
        proposalsDao.eventProposals.collect { emit(it) }

    }
    //endregion

    //region proposals by category
    override suspend fun getProposalsByCategory(categoryId: Long): Flow<List<Proposal>> = getProposalsFlow {

        // Takes only the first emission. Unlike the other lists, this flow completes and does not
        // follow later database changes.
        val proposals = proposalsDao.getProposalsByCategory(categoryId).first()
        proposals.let {
            emit(it)
        }

    }
    //endregion

    //region featured proposals
    override suspend fun getFeaturedProposals(): Flow<List<Proposal>> = getProposalsFlow {

        proposalsDao.getFeaturedProposals().collect {
            emit(it)
        }
    }
    //endregion

    //region INBOX
    override suspend fun getInboxProposals(): Flow<List<Proposal>> = getProposalsFlow {

        proposalsDao.getInboxProposals().collect {
            emit(it)
        }

    }
    //endregion

    //region  propostal  SEARCH
    override suspend fun searchProposals(query: String): Flow<List<Proposal>> = getProposalsFlow {

        // The % on each side lets a LIKE comparison match the term at any position, so "pizza"
        // becomes "%pizza%".
        val queryString = "%$query%"
        proposalsDao.getProposalsBySearch(queryString).collect {
            emit(it)
        }

    }
    //endregion

    //region --> redeem coupon
    override fun redeemCoupon(couponId: Int, proposalId: Long): Flow<Unit> = flow {
        // The local coupon is updated once per network emission. If the network flow fails,
        // nothing is written locally.
        proposalNetworkDataSource
                .redeemCoupon(couponId, proposalId)
                .collect { proposalsDao.updateCoupon(couponId) }

    }.wrap()
    //endregion

    //region --> update like status
    override fun updateLikeStatus(likeStatus: Proposal.LikeStatus, proposalId: Long): Flow<Unit> = flow {
        proposalNetworkDataSource
                .updateVote(likeStatus, proposalId)
                .collect { proposalsDao.setAsVoted(likeStatus.name, (proposalId )) }

    }.wrap()
    //endregion

    override fun getShowCouponExchangeReminder(): Flow<Boolean> = flow {
        // The preference is read when the flow is collected, not when it is created.
        emit(userLocalDataSource.showCouponExchangeReminder)
    }

    //region --> get proposal List Event
    override fun getVisitListEvents(): Flow<List<Proposal>> = flow {

        // When listEvents is null, the flow completes without emitting.
        proposalsDao.listEvents?.collect {
            emit(it)
        }
    }
    //endregion

    override fun getUnreadCount(): Flow<Int> {
        // This is a read-only view. refreshUnreadCount is the only writer, called at start-up and
        // after a proposal is marked read.
        return unreadCountFlow.asStateFlow()
    }

    override suspend fun getProposalsByCommerce(commerceId: Long): Flow<List<Proposal>> {
        return getProposalsFlow {
            commercesDao.getCommerceById(commerceId).collect {
                // Takes one snapshot of proposals per commerce emission. Changes to proposals
                // alone are not re-emitted until the commerce row emits again.
                val proposals = proposalsDao.getProposalsByCommerce(it).first()
                emit(proposals)
            }
        }
    }

    override fun addEventToCalendar(parameters: EventParameters): Flow<Unit> {

        return flow {

            // A missing field throws IllegalStateException inside the flow, so the flow fails
            // through wrap before any network call is made.
            checkNotNull(parameters.idProposal)
            checkNotNull(parameters.title)
            checkNotNull(parameters.description)
            checkNotNull(parameters.location)

            val idProposal = parameters.idProposal
            proposalNetworkDataSource.addEventToCalendar(idProposal)
                    .collect {
                        val proposal = proposalsDao.getEventProposalById(idProposal)

                        // Start and end use different patterns and must each match their own.
                        // SimpleDateFormat parses in the device's default time zone, so both
                        // values are local midnight in milliseconds.
                        val dateStart = SimpleDateFormat("yyyy-MM-dd").parse(proposal.start_date)
                        val dateEnd = SimpleDateFormat("yyyyMMdd").parse(proposal.end_date)

                        // An event with the same title, start and end already present skips the
                        // insert, so repeated calls do not add duplicates.
                        val exists = hasCalendarEvent(
                                dateStart.time,
                                dateEnd.time,
                                parameters.title!!
                        )
                        if (!exists) {
                            val values: ContentValues
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) { // Android 4.x+
                                values = ContentValues()
                                // source is not checked above, so a null source throws here after
                                // the network call has already succeeded.
                                values.put(CalendarContract.Events.CALENDAR_ID, getCalendarId(parameters.source!!))
                                values.put(CalendarContract.Events.TITLE, parameters.title)
                                values.put(CalendarContract.Events.DESCRIPTION, parameters.description!!)
                                values.put(CalendarContract.Events.ACCESS_LEVEL, CalendarContract.Events.ACCESS_PUBLIC)
                                values.put(CalendarContract.Events.EVENT_LOCATION, parameters.location)
                                values.put(CalendarContract.Events.DTSTART, dateStart.time)
                                // With ALL_DAY set, the calendar uses only the date part of
                                // DTSTART.
                                values.put(CalendarContract.Events.ALL_DAY, 1)
                                values.put(CalendarContract.Events.EVENT_TIMEZONE, "Peru")


                                contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
                                // The proposal is flagged as added only after the insert call,
                                // inside the same network emission.
                                proposalsDao.setAsAdded(idProposal)

                            }
                        }
                    }
        }.wrap()
    }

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
    override fun getRankingProposal(id: Long): Flow<Proposal> {
        return flow {
            // This flow has no wrap, so errors reach the collector without the common error
            // handling.
            proposalsDao.getProposalById(id).collect {
                emit(it)
            }
        }
    }
    //endregion

    //region proposal by id

    override fun getProposalById(id: Long): Flow<Proposal> {
        return flow {
            proposalsDao.getProposalById(id).collect {
                emit(it)
            }
        }.wrap()
    }
    //endregion

    //region Visit list - News
    override fun getVisitListNews(): Flow<List<Proposal>> = flow {

        proposalsDao.listNews?.collect {
            emit(it)
        }
    }
    //endregion

    //region set proposal as voted
    override fun setProposalAsVoted(following: Proposal): Flow<Unit> = flow {

        checkNotNull(following.id)
        checkNotNull(following.userLikeStatus)

        emit(proposalsDao.setAsVoted(following.userLikeStatus!!.name, following.id))
    }
    //endregion

    //region set proposal as read
    override suspend fun setProposalAsRead(following: Proposal) {
        val id = following.id
        proposalsDao.setProposalAsRead(id)
        // The local row and the unread count are updated before the network call. If that call
        // throws, the proposal stays read locally.
        refreshUnreadCount()
        proposalNetworkDataSource.setProposalAsRead(id)
    }
    //endregion

    //region --> delete vote
    override fun deleteProposalVote(proposal: Proposal): Flow<Unit> {
        return flow {
            checkNotNull(proposal.id)

            emit(proposalsDao.removeAsVoted( proposal.id))
        }
    }
    //endregion

    //region getProposals
    override suspend fun getProposals(showAll: Boolean): Flow<List<Proposal>> {
        return if (showAll) {
            getProposalsFlow {
                proposalsDao.getProposals().collect {
                    emit(it)
                }
            }
        } else {
            getProposalsFlow {
                // Drops a list equal to the previous one. showAll passes every database emission,
                // repeats included.
                proposalsDao.getProposals().distinctUntilChanged()
                    .collect {
                        emit(it)
                    }
            }
        }
    }
    //endregion

    //region getProposalsByUserType
    override suspend fun getProposalsByUserType(userType: String): Flow<List<Proposal>> {
        return getProposalsFlow {
            userTypeDao.getUserTypeByName(userType).collect {
                // Takes one snapshot per user type emission. When no user type has that name, a
                // null id is passed through to the DAO.
                emit(proposalsDao.getProposalsByUserType(it?.id).first())
            }

        }
    }
    //endregion

    //region private data functions
    private suspend fun refreshUnreadCount() {
        unreadCountFlow.value = (proposalsDao.getCount())
    }

    init {
        // Runs on the injected global scope. Until getCount returns, collectors see the initial 0.
        scope.launch {
            refreshUnreadCount()
        }
    }
    //endregion
}
