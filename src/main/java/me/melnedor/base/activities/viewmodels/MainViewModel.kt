package me.melnedor.base.activities.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenrezo.core.BaseViewModel
import com.zenrezo.core.domain.interactors.UseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * The main screen's state: how many inbox proposals the user has not read, which the inbox
 * badge shows. It follows the count as the proposals change.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val getInboxProposalsUnreadCountUC: UseCase<Unit, Flow<Int>>
) : BaseViewModel() {

    private val inboxProposalsUnreadCount = MutableLiveData(0)

    init {
        viewModelScope.launch {
            execute(getInboxProposalsUnreadCountUC(Unit), onSuccess = { inboxProposalsUnreadCount.postValue(it) }, onError = { true })
        }
    }

    fun getInboxProposalsUnreadCount(): LiveData<Int> = inboxProposalsUnreadCount
}
