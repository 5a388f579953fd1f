/*
 * Runs a gift voucher screen: it looks up a voucher's balance, redeems an amount, lists exchange
 * history, and moves a screen State between MAIN, CHECK_CODE, CODE_OK, CAPTURING and
 * REDEEM_HISTORY. Network work runs in viewModelScope coroutines through the injected use cases.
 * Results land in LiveData fields that the screen observes, while one-shot signals such as
 * loading, success, errors and the permission check go out on a SharedFlow. The loyalty code loads
 * asynchronously in init, and until it is set, history and redemption requests return without
 * doing anything.
 */
package me.melnedor.base.fragments.giftCard

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenrezo.core.BaseViewModel
import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.data.rest.request.giftCard.GiftVoucherExchangeRequest
import com.zenrezo.core.data.rest.request.giftCard.GiftVoucherExchangesHistoryRequest
import com.zenrezo.core.domain.exceptions.giftCard.GiftCardNotExist
import com.zenrezo.core.domain.exceptions.giftCard.RedemptionAmountGreaterThanPurchaseAmount
import com.zenrezo.core.domain.exceptions.giftCard.RedemptionAmountGreaterThanRemainingBalance
import com.zenrezo.core.domain.exceptions.giftCard.VoucherCanNotBeRedeemedInStore
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.poko.campaign.HistoryMovement
import com.zenrezo.core.domain.poko.campaign.VoucherBalance
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import retrofit2.HttpException

@HiltViewModel
class GiftVoucherViewModel @Inject constructor(
    private val userLocalDataSource: UserLocalDataSource,
    @Named("giftCardExchange") private val giftCardExchangeUC: UseCase<GiftVoucherExchangeRequest, Flow<Unit>>,
    @Named("getVoucherBalance") private val getVoucherBalanceUC: UseCase<String, Flow<VoucherBalance>>,
    @Named("getGiftCardExchangesHistory") private val getGiftCardExchangesHistoryUC: UseCase<GiftVoucherExchangesHistoryRequest, Flow<List<HistoryMovement>>>
) : BaseViewModel() {

    /**
     * One-shot signals for the screen. They are emitted on a MutableSharedFlow with no replay or
     * buffer, so an event emitted while nothing collects is dropped, and emit suspends until all
     * active collectors have taken it.
     */
    sealed class UIEvent {
        object ShowLoadingEvent : UIEvent()
        object HideLoadingEvent : UIEvent()
        object RedeemSuccessEvent : UIEvent()
        object GiftCardNotExistEvent : UIEvent()
        object GenericErrorEvent : UIEvent()
        object CheckPermissionsEvent : UIEvent()
        object RedemptionAmountGreaterThanPurchaseAmountEvent : UIEvent()
        object RedemptionAmountGreaterThanRemainingBalanceEvent : UIEvent()
        object VoucherCanNotBeRedeemedInStoreEvent : UIEvent()
    }

    enum class State {
        MAIN,
        CHECK_CODE,
        CODE_OK,
        REDEEMED,
        CAPTURING,
        REDEEM_HISTORY,
    }

    /**
     * Stays null until the launched getMe call in init finishes, and stays null if getMe returns
     * null. getRedeems and redeemRequest both bail out while it is null.
     */
    private var fidelizaCode: String? = null

    private val _uiEvents = MutableSharedFlow<UIEvent>()
    val uiEvents: SharedFlow<UIEvent> = _uiEvents.asSharedFlow()

    private val _state = MutableLiveData<State>()

    private val _historyMovement = MutableLiveData<List<HistoryMovement>>()

    private val _frontCamera = MutableLiveData(false)

    /**
     * Starts false. Leaving MAIN sets it to true, and backState flips it when returning from any
     * state other than CAPTURING.
     */
    private val _onBackPressedEnable = MutableLiveData<Boolean>()

    private val _giftVoucherCode = MutableLiveData<String>()

    private val _voucherBalance = MutableLiveData<VoucherBalance>()

    /**
     * The loyalty code is read in a coroutine, but the state and back flag are set synchronously,
     * so observers see MAIN immediately.
     */
    init {
        viewModelScope.launch {
            fidelizaCode = userLocalDataSource.getMe()?.fidelizaCode
        }
        _state.value = State.MAIN
        _onBackPressedEnable.value = false
    }

    /**
     * Shows loading, then sets the balance and moves to CODE_OK for every value the flow emits.
     * Any failure, whatever its type, hides loading and is reported as GiftCardNotExistEvent.
     */
    fun getVoucherBalance(code: String) {
        viewModelScope.launch {
            _uiEvents.emit(UIEvent.ShowLoadingEvent)

            getVoucherBalanceUC(code)
                .catch { e ->
                    _uiEvents.emit(UIEvent.HideLoadingEvent)
                    _uiEvents.emit(UIEvent.GiftCardNotExistEvent)
                }
                .collect { voucherBalance ->
                    _voucherBalance.value = voucherBalance

                    _uiEvents.emit(UIEvent.HideLoadingEvent)
                    _state.value = State.CODE_OK
                }
        }
    }

    /**
     * Initializers run in declaration order, so this runs after init has set MAIN, and it
     * therefore starts as MAIN.
     */
    private var previousState: State = _state.value ?: State.MAIN

    /**
     * Both branches end in MAIN, but only a return from a non-capture state toggles the back flag,
     * for example from true to false. If the flag is null it stays null.
     */
    fun backState() {
        if (_state.value == State.CAPTURING) {
            _state.value = State.MAIN
        } else {
            _state.value = State.MAIN
            _onBackPressedEnable.value = _onBackPressedEnable.value?.not()
        }
    }

    /**
     * Returns before showing loading if the loyalty code is not loaded. With a voucher code,
     * history is looked up by that code. With null, it is looked up by the loyalty code. Loading
     * is hidden either after the list is stored or before the error event is sent.
     */
    fun getRedeems(voucherCode: String?) {

        viewModelScope.launch {
            val currentFidelizaCode = fidelizaCode ?: return@launch

            if (voucherCode != null) {

                _uiEvents.emit(UIEvent.ShowLoadingEvent)

                // The voucher code fills both request fields.
                val request = GiftVoucherExchangesHistoryRequest(
                    voucherCode,
                    voucherCode
                )

                getGiftCardExchangesHistoryUC(request)
                    .catch { e ->
                        _uiEvents.emit(UIEvent.HideLoadingEvent)
                        // An HTTP 404 means the card is unknown. Any other status, or a non-HTTP
                        // failure, becomes GenericErrorEvent.
                        if (e is HttpException) {
                            if (e.code() == 404) {
                                _uiEvents.emit(UIEvent.GiftCardNotExistEvent)
                            } else {
                                _uiEvents.emit(UIEvent.GenericErrorEvent)
                            }
                        } else {
                            _uiEvents.emit(UIEvent.GenericErrorEvent)
                        }
                    }
                    .collect { historyMovements ->
                        _historyMovement.value = historyMovements
                        _uiEvents.emit(UIEvent.HideLoadingEvent)
                    }
            } else {

                _uiEvents.emit(UIEvent.ShowLoadingEvent)

                // Without a voucher code the history is requested for the user's loyalty code
                val request = GiftVoucherExchangesHistoryRequest(
                    "",
                    currentFidelizaCode
                )

                getGiftCardExchangesHistoryUC(request)
                    .catch { e ->
                        _uiEvents.emit(UIEvent.HideLoadingEvent)
                        if (e is HttpException) {
                            if (e.code() == 404) {
                                _uiEvents.emit(UIEvent.GiftCardNotExistEvent)
                            } else {
                                _uiEvents.emit(UIEvent.GenericErrorEvent)
                            }
                        } else {
                            _uiEvents.emit(UIEvent.GenericErrorEvent)
                        }
                    }
                    .collect { historyMovements ->
                        _historyMovement.value = historyMovements
                        _uiEvents.emit(UIEvent.HideLoadingEvent)
                    }
            }
        }

    }

    fun getFrontCamera(): LiveData<Boolean> {
        return _frontCamera
    }

    /**
     * Exposed as MutableLiveData, so callers can write the code that onQrRedeemPressed later
     * reads.
     */
    fun getGiftVoucherCode(): MutableLiveData<String> {
        return _giftVoucherCode
    }

    fun getHistoryMovement(): LiveData<List<HistoryMovement>> {
        return _historyMovement
    }

    /**
     * Exposed as MutableLiveData, so callers can also change the back-press flag directly.
     */
    fun getOnBackPressedEnable(): MutableLiveData<Boolean> {
        return _onBackPressedEnable
    }

    fun getState(): LiveData<State> {
        return _state
    }

    fun getVoucherBalance(): LiveData<VoucherBalance> {
        return _voucherBalance
    }

    fun onGetBalancePressed(code: String) {
        getVoucherBalance(code)
    }

    fun onManualRedemptionPressed() {
        _state.value = State.CHECK_CODE
        _onBackPressedEnable.value = true
    }

    fun onQrRedeemPressed(amount: String, balance: String) {

        _giftVoucherCode.value?.let { voucherCode ->
            val remainingBalanceDouble = balance.toDoubleOrNull() ?: return@let
            val exchangeAmountDouble = amount.toDoubleOrNull() ?: return@let
            redeemRequest(voucherCode, remainingBalanceDouble, exchangeAmountDouble)
        }

    }

    /**
     * Only asks the screen to check camera permissions. The state change is done by the callers.
     */
    private fun onQrScanPressed(){
        viewModelScope.launch {
            _uiEvents.emit(UIEvent.CheckPermissionsEvent)
        }
    }

    /**
     * The permission event is emitted from a launched coroutine, so the state is already CAPTURING
     * by the time a collector sees it. The !! holds because init sets the state.
     */
    fun onQrRedemptionPressed() {
        onQrScanPressed()
        previousState = _state.value!!
        _state.value = State.CAPTURING
        _onBackPressedEnable.value = true
    }

    fun onRedeemPressed(amount: String, balance: String, code: String) {
        if (amount.isNotBlank() && balance.isNotBlank()) {
            try {

                val amountToExchangeDouble = amount.toDouble()
                redeemRequest(code, balance.toDouble(), amountToExchangeDouble)

            } catch (e: NumberFormatException) {
                Log.e("GiftVoucherViewModel", "Invalid number format: ${e.message}")
            }
        }
    }

    /**
     * Does nothing when the loyalty code is not loaded yet. Otherwise the request carries the
     * code, the amount, the exchange amount and the loyalty code, in that order.
     */
    private fun redeemRequest(code: String, amount: Double, exchangeAmount: Double) {
        fidelizaCode?.let {
            viewModelScope.launch {
                _uiEvents.emit(UIEvent.ShowLoadingEvent)

                val request = GiftVoucherExchangeRequest(
                    code,
                    amount,
                    exchangeAmount,
                    it
                )

                // execute takes a success lambda that emits directly and an error lambda that
                // starts its own coroutine to emit, then returns true.
                giftCardExchangeUC(request).execute(
                    {
                        _uiEvents.emit(UIEvent.HideLoadingEvent)
                        _uiEvents.emit(UIEvent.RedeemSuccessEvent)
                    },
                    {error ->
                        viewModelScope.launch {

                            _uiEvents.emit(UIEvent.HideLoadingEvent)

                            // Each of the four known redemption exceptions maps to its own event.
                            // Any other error becomes GenericErrorEvent.
                            when(error){

                                is GiftCardNotExist -> {
                                    _uiEvents.emit(UIEvent.GiftCardNotExistEvent)
                                }

                                is RedemptionAmountGreaterThanPurchaseAmount -> {
                                    _uiEvents.emit(UIEvent.RedemptionAmountGreaterThanPurchaseAmountEvent)
                                }

                                is RedemptionAmountGreaterThanRemainingBalance -> {
                                    _uiEvents.emit(UIEvent.RedemptionAmountGreaterThanRemainingBalanceEvent)
                                }

                                is VoucherCanNotBeRedeemedInStore -> {
                                    _uiEvents.emit(UIEvent.VoucherCanNotBeRedeemedInStoreEvent)
                                }

                                else -> {
                                    _uiEvents.emit(UIEvent.GenericErrorEvent)
                                }

                            }

                        }
                        true
                    }
                )
            }
        }
    }

    /**
     * Passing null makes getRedeems fetch history by the user's loyalty code.
     */
    fun onRedemptionHistoryPressed() {
        _state.value = State.REDEEM_HISTORY
        _onBackPressedEnable.value = true
        getRedeems(null)
    }

    /**
     * Makes the same state change as onQrRedemptionPressed but does not ask for permissions again,
     * so it is meant to be called once they are granted.
     */
    fun permissionsGranted() {
        previousState = _state.value!!
        _state.value = State.CAPTURING
        _onBackPressedEnable.value = true
    }

    /**
     * The raw QR text is stored as the voucher code and the screen goes to CHECK_CODE. A null scan
     * is reported as an unknown card, and the back flag is left unchanged.
     */
    fun readQR(qrData: String?) {
        if (qrData != null) {
            _giftVoucherCode.value = qrData
            _state.value = State.CHECK_CODE
        }else{
            viewModelScope.launch {
                _uiEvents.emit(UIEvent.GiftCardNotExistEvent)
            }
        }
    }


}
