package me.melnedor.base.fragments.proposal.ranking

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenrezo.core.BaseViewModel
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.poko.campaign.Campaign
import com.zenrezo.core.domain.poko.catalog.Ranking
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The ranking of a voting campaign: its proposals with their votes, and the campaign itself
 * (whether a vote needs the user to be at the commerce).
 */
@HiltViewModel
class RankingViewModel @Inject constructor(
    private val getRankingUC: UseCase<Long, Flow<Ranking>>,
    private val getCampaignUC: UseCase<Long, Flow<Campaign>>
) : BaseViewModel() {

    private val _ranking = MutableLiveData<Ranking>()
    val ranking: LiveData<Ranking> get() = _ranking

    private val _campaign = MutableLiveData<Campaign?>()
    val campaign: LiveData<Campaign?> get() = _campaign

    fun loadRanking(campaignId: Long) {
        viewModelScope.launch {
            execute(observable = getRankingUC(campaignId), onNext = { _ranking.value = it }, onError = { throwable ->
                Log.e("RANKING", "get ranking error: $throwable")
                true
            })
            execute(observable = getCampaignUC(campaignId), onNext = { _campaign.value = it }, onError = { true })
        }
    }

    /** Whether the user has votes left in this ranking. */
    fun canVote(): Boolean = _ranking.value?.let { it.userVotes < it.maxVotes } ?: false
}
