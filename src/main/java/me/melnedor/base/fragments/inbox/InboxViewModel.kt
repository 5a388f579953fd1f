/*
 * Holds the inbox screen's state as LiveData: the list of inbox proposals and a loading flag.
 * loadProposals raises the flag and runs the inbox use case in viewModelScope. It then publishes
 * each result, or an empty list on error, and lowers the flag in both cases. setLikeStatus saves a
 * like or dislike through one use case and records matching feedback through another.
 */
package me.melnedor.base.fragments.inbox

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenrezo.core.BaseViewModel
import com.zenrezo.core.data.db.entities.FeedbackEntity
import com.zenrezo.core.data.db.entities.FeedbackType
import com.zenrezo.core.data.local.AppConfigurationLocalDataSource
import com.zenrezo.core.data.local.catalog.CatalogPreferences
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.parameters.catalog.CatalogParameters
import com.zenrezo.core.domain.parameters.event.EventParameters
import com.zenrezo.core.domain.parameters.proposal.LikeStatusParameters
import com.zenrezo.core.domain.poko.catalog.Proposal
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The inbox screen's state: the proposals sent to the user's inbox, and the like or dislike the
 * user gives one of them (saved, and kept as feedback for the server).
 */
@HiltViewModel
class InboxViewModel @Inject constructor(
    @ApplicationContext context: Context,
    catalogLocalDataSource: CatalogPreferences,
    appConfigurationLocalDataSource: AppConfigurationLocalDataSource,
    private val getInboxProposalsUC: UseCase<Unit, Flow<List<Proposal>>>,
    private val setLikeStatusUC: UseCase<LikeStatusParameters, Flow<Unit>>,
    private val saveFeedbackUC: UseCase<FeedbackEntity, Flow<Unit>>,
    downloadCatalogUC: UseCase<CatalogParameters, Flow<Unit>>,
    addEventToCalendarUC: UseCase<EventParameters, Flow<Unit>>,
    getProposalByIdUC: UseCase<Long, Flow<Proposal>>
) : BaseViewModel() {

    private val _proposals = MutableLiveData<List<Proposal>>()
    val proposals: LiveData<List<Proposal>> get() = _proposals

    /**
     * Starts false, so an observer attached before any load shows no dialog.
     */
    private val _showLoading = MutableLiveData(false)
    val showLoading: LiveData<Boolean> get() = _showLoading

    fun loadProposals() {
        // Set before the coroutine starts, so the loading state is published before the use case
        // runs.
        _showLoading.value = true
        viewModelScope.launch {
            // On failure the list becomes empty, which makes the inbox screen show its no-content
            // view. The loading flag is cleared just as it is on success.
            execute(
                observable = getInboxProposalsUC(Unit),
                onNext = {
                    _proposals.value = it
                    _showLoading.value = false
                },
                onError = { throwable ->
                    Log.e("INBOX", "get inbox proposals error: $throwable")
                    _proposals.value = emptyList()
                    _showLoading.value = false
                    true
                }
            )
        }
    }

    /**
     * The cell has already shown the new status on the proposal; it is saved here together with a
     * LIKE or DISLIKE feedback.
     */
    fun setLikeStatus(proposal: Proposal, status: Proposal.LikeStatus) {
        // Both saves run in a viewModelScope coroutine, and that scope is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launch {
            // A failure reaches only an error handler that changes no state.
            execute(observable = setLikeStatusUC(LikeStatusParameters(status, proposal.proposalId)), onError = { true })
            // Any status other than LIKE is recorded as DISLIKE feedback.
            val type = if (status == Proposal.LikeStatus.LIKE) FeedbackType.LIKE else FeedbackType.DISLIKE
            // The feedback carries the current time, the type's value, the proposal id as text and
            // a fresh random UUID, so two taps on the same proposal make two distinct entries.
            execute(
                observable = saveFeedbackUC(FeedbackEntity(Calendar.getInstance(), type.value, proposal.proposalId.toString(), UUID.randomUUID())),
                onError = { true }
            )
        }
    }
}
