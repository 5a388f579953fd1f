/*
 * Backs an activity voucher's detail screen. loadActivity gathers the vouchers of every gift
 * voucher into one list, and showVoucherBalance fetches one voucher's balance through the injected
 * use case. Each request is bracketed by ShowLoading and HideLoading events on a shared flow,
 * while data and the current State are published as LiveData.
 */
package me.melnedor.base.fragments.loyalty.activityVoucherdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zenrezo.core.BaseViewModel
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.poko.campaign.ActivityVoucher
import com.zenrezo.core.domain.poko.campaign.Voucher
import com.zenrezo.core.domain.poko.campaign.VoucherBalance

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject
import javax.inject.Named

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@HiltViewModel
class ActivityVoucherDetailViewModel @Inject constructor(
    @Named("getVoucherBalance") private val getVoucherBalanceUC: UseCase<String, Flow<VoucherBalance>>
) : BaseViewModel() {

    sealed class UIEvent {
        object ShowLoading : UIEvent()
        object HideLoading : UIEvent()
    }

    /**
     * No replay is configured, so an event emitted while nothing collects is lost rather than
     * delivered later.
     */
    private val _uiEvents = MutableSharedFlow<UIEvent>()
    val uiEvents = _uiEvents.asSharedFlow()

    private val _activityVoucher = MutableLiveData<ActivityVoucher>()
    val activityVoucher: LiveData<ActivityVoucher> get() = _activityVoucher

    private val _state = MutableLiveData<State>()
    val state: LiveData<State> get() = _state

    private val _vouchers = MutableLiveData<List<Voucher>>()
    val vouchers: LiveData<List<Voucher>> get() = _vouchers

    private val _voucherBalance = MutableLiveData<VoucherBalance>()
    val voucherBalance: LiveData<VoucherBalance> get() = _voucherBalance

    enum class State {
        START, VOUCHER_BALANCE, QR_CODE_ZOOMED
    }


    fun loadActivity(activityVoucher: ActivityVoucher?) {
        _state.value = State.START
        val recyclerViewVoucherObject = mutableListOf<Voucher>()

        viewModelScope.launch {
            _uiEvents.emit(UIEvent.ShowLoading)
            activityVoucher?.let { activityVch ->
                _activityVoucher.value = activityVch
                activityVch.giftVouchers?.forEach { gift ->
                    gift.vouchers?.let { recyclerViewVoucherObject.addAll(it) }
                }
            }
            // This is set even when activityVoucher is null or has no gift vouchers, giving an
            // empty list instead of leaving a previous one.
            _vouchers.value = recyclerViewVoucherObject
            _uiEvents.emit(UIEvent.HideLoading)
        }
    }

    fun showVoucherBalance(voucher: Voucher) {
        viewModelScope.launch {
            _uiEvents.emit(UIEvent.ShowLoading)
            // A null code hides loading and ends the coroutine, so no request is made and the
            // state is unchanged.
            getVoucherBalanceUC(voucher.code ?: run {
                _uiEvents.emit(UIEvent.HideLoading)
                return@launch
            }).catch {
                _uiEvents.emit(UIEvent.HideLoading)
            }.collectLatest {
                _voucherBalance.value = it
                _state.value = State.VOUCHER_BALANCE
                _uiEvents.emit(UIEvent.HideLoading)
            }
        }
    }

    fun toStartView() {
        _state.value = State.START
    }

    fun zoomQRCode() {
        _state.value = State.QR_CODE_ZOOMED
    }

}
