/*
 * Runs a lottery screen as a state machine. The capture button asks for camera permission, and
 * once permission is granted the screen is CAPTURING; a scanned code fetches the lottery and moves
 * it to LOTTERY, and a check of terms and captcha leads through CHECKING to a winner or loser
 * state. State, camera facing, the fetched lottery and any prize are exposed as LiveData, while
 * one-off prompts and errors go out on a shared flow. loadData must run first because it sets
 * campaignId, which both use case calls read. On failure, both the fetch and the check put the
 * state back to START.
 */
package me.melnedor.base.fragments.action

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenrezo.core.BaseViewModel
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.interactors.parameters.LotteryCheckParameters
import com.zenrezo.core.domain.interactors.parameters.LotteryGetParameters
import com.zenrezo.core.domain.poko.lotteries.Lottery
import com.zenrezo.core.domain.poko.lotteries.LotteryResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException

@HiltViewModel
class LotteryViewModel @Inject constructor(
    @Named("getLotteryById") private val getLotteryById: UseCase<LotteryGetParameters, Flow<Lottery>>,
    @Named("checkLottery") private val checkLotteryUC: UseCase<LotteryCheckParameters, Flow<LotteryResult>>
) : BaseViewModel() {

    /**
     * Order of the screen: START, CAPTURING after permissionsGranted, LOTTERY after a successful
     * fetch, CHECKING during the check, then WINNER, LOSER or LOSER_TRY_AGAIN.
     */
    enum class State {
        START, CAPTURING, LOTTERY, CHECKING, WINNER, LOSER_TRY_AGAIN, LOSER
    }

    /**
     * Sent on a shared flow with no replay, so an event emitted while nothing collects is dropped.
     */
    sealed class UIEvent {
        object CheckPermissionsEvent : UIEvent()
        class ShowTextTermsEvent(val terms: String) : UIEvent()
        class ShowUrlTermsEvent(val url: String) : UIEvent()
        object TermsNotAcceptedEvent : UIEvent()
        object OpenCaptcha : UIEvent()
        object UserDailyLimitReached : UIEvent()
        object NoLotteryQrCodeError : UIEvent()
        object NotFoundError : UIEvent()
    }

    private lateinit var campaignId: String

    /* MUTABLE LIVE DATA */
    private val _uiEvents = MutableSharedFlow<UIEvent>()
    val uiEvents = _uiEvents.asSharedFlow()
    private val _state = MutableLiveData<State>()
    val state: LiveData<State>
        get() = _state

    private val _frontCamera = MutableLiveData(false)
    private val _lottery = MutableLiveData<Lottery>()
    private val _lotteryWinner = MutableLiveData<LotteryResult.WinnerLottery>()

    val frontCamera: LiveData<Boolean>
        get() = _frontCamera
    val lottery: LiveData<Lottery>
        get() = _lottery
    val lotteryWinner: LiveData<LotteryResult.WinnerLottery>
        get() = _lotteryWinner

    val checkboxTerms = MutableLiveData<Boolean>()

    /**
     * Last scanned code; readQR stores it even when the scan is otherwise ignored, and
     * checkLottery sends it.
     */
    var _code = ""

    /*
    * FUNCTIONS
    * */
    fun capture() {
        viewModelScope.launch {
            _uiEvents.emit(UIEvent.CheckPermissionsEvent)
        }
    }

    fun checkLottery() {
        viewModelScope.launch {
            _state.value = State.CHECKING
            // The state stays CHECKING for five seconds before the request parameters are even
            // built.
            delay(5_000)
            val params = LotteryCheckParameters(campaignId, _code)
            // Winner wins over limits; otherwise any one of the three limit flags gives LOSER, and
            // none gives LOSER_TRY_AGAIN. For example, isWinner false with only
            // userDailyLimitReached true gives LOSER plus a UserDailyLimitReached event.
            execute(checkLotteryUC(params), onSuccess = {
                _state.value = if (it.isWinner) State.WINNER
                else if (it.totalLimitReached || it.userLimitReached || it.userDailyLimitReached) State.LOSER
                else State.LOSER_TRY_AGAIN

                if (it.isWinner) {
                    // A winning result with a null winnerLottery leaves lotteryWinner at its
                    // previous value.
                    it.winnerLottery?.let { win ->
                        _lotteryWinner.postValue(win)
                    }
                }
                if (it.userDailyLimitReached) _uiEvents.emit(UIEvent.UserDailyLimitReached)
            }, onError = {
                _state.value = State.START
                viewModelScope.launch {
                    _uiEvents.emit(UIEvent.NotFoundError)
                }
                true
            })
        }
    }

    fun checkPremio() {
        viewModelScope.launch {
            when {
                // Terms are checked before the captcha; a null checkbox counts as not accepted,
                // and checkLottery runs only when the terms are accepted and no captcha is
                // required.
                checkboxTerms.value != true -> _uiEvents.emit(UIEvent.TermsNotAcceptedEvent)
                // Relies on readQR having already loaded a lottery.
                lottery.value!!.captchaValidation -> _uiEvents.emit(UIEvent.OpenCaptcha)
                else -> checkLottery()
            }
        }
    }

    fun flipCamera() {
        // Starts as false, so each call alternates between back and front.
        _frontCamera.value = _frontCamera.value?.not()
    }

    fun loadData(campaignId: String, isFirstTime: Boolean) {
        this.campaignId = campaignId

        // Every visit starts at START, where the capture button asks for the camera before the
        // scan of the lottery's code. Later visits also uncheck the terms.
        if (isFirstTime) {
            _state.value = State.START
        } else {
            _state.value = State.START
            checkboxTerms.value = false
        }
    }

    fun permissionsGranted() {
        _state.value = State.CAPTURING
    }

    fun readQR(code: String) {
        _code = code

        // Once a fetch succeeds the state leaves CAPTURING, so later scans only overwrite _code.
        if (_state.value != State.CAPTURING) return

        viewModelScope.launch {
            val params = LotteryGetParameters(campaignId, code)
            execute(getLotteryById(params), onSuccess = {
                _state.value = State.LOTTERY
                _lottery.postValue(it)
            }, onError = {
                _state.value = State.START
                viewModelScope.launch {
                    if (it is HttpException) {
                        // Status 422 maps to NoLotteryQrCodeError; any other HTTP status or
                        // non-HTTP error maps to NotFoundError.
                        if (it.code() == 422) {
                            _uiEvents.emit(UIEvent.NoLotteryQrCodeError)
                        } else {
                            _uiEvents.emit(UIEvent.NotFoundError)
                        }
                    } else {
                        _uiEvents.emit(UIEvent.NotFoundError)
                    }
                }
                true
            })
        }
    }

    fun tryAgain() {
        // Same reset as a repeat loadData; campaignId and the loaded lottery are kept.
        _state.value = State.START
        checkboxTerms.value = false
    }

    fun viewTerms() {
        lottery.value?.let { lottery ->
            viewModelScope.launch {
                val text = lottery.legalText ?: ""
                val url = lottery.legalUrl ?: ""
                // A non-blank URL is shown in preference to text; if both are blank or null, or no
                // lottery is loaded, nothing is emitted.
                when {
                    url.isNotBlank() -> _uiEvents.emit(UIEvent.ShowUrlTermsEvent(url))
                    text.isNotBlank() -> _uiEvents.emit(UIEvent.ShowTextTermsEvent(text))
                }
            }
        }
    }
}
