/*
 * Drives a screen that shows commerces either as a list or on a map, with a detail card for one
 * selected commerce. Three injected use cases supply data: one fetches commerces by campaign ids,
 * one fetches commerces for the current date, and one fetches a single commerce by id. Each result
 * is collected through the inherited `execute` and written into LiveData that the screen observes.
 * Selecting a commerce fills `selectedCommerce`, recomputes the contact visibility flags and shows
 * the card. `openMap` and `openPhone` then read that selection and send one-shot events through
 * `uiEvents`.
 */
package me.melnedor.base.fragments.commercesMap

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenrezo.core.BaseViewModel
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.poko.campaign.Campaign
import com.zenrezo.core.domain.poko.catalog.Commerce
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CommercesMapViewModel @Inject constructor(
    @Named("getCommerceByIds") private val getCommerceByIdsUC: UseCase<List<Long>, Flow<List<Commerce>>>,
    @Named("getCommerces") private val getCommercesUC: UseCase<Calendar, Flow<List<Commerce>>>,
    @Named("getCommerceById") private val getCommerceByIdUC: UseCase<Long, Flow<Commerce>>
) : BaseViewModel() {

    /**
     * With no replay or buffer, `emit` waits until every current collector has received the event.
     * If nothing is collecting at that moment, the event is dropped.
     */
    private val _uiEvents = MutableSharedFlow<UIEvent>()
    val uiEvents = _uiEvents.asSharedFlow()

    private val _state = MutableLiveData<State>()
    val state: LiveData<State> get() = _state

    val _showLoading = MutableLiveData<Boolean>(false)
    val showLoading: LiveData<Boolean> get() = _showLoading

    private val _campaign = MutableLiveData<Campaign>()
    val campaign: LiveData<Campaign> get() = _campaign

    val _commerces = MutableLiveData<List<Commerce>>()
    val commerces: LiveData<List<Commerce>> get() = _commerces

    val _selectedCommerce = MutableLiveData<Commerce>()
    val selectedCommerce: LiveData<Commerce> get() = _selectedCommerce

    val _showCard = MutableLiveData(false)
    val showCard: LiveData<Boolean> get() = _showCard

    private val _showListButton = MutableLiveData<Boolean>(false)
    val showListButton: LiveData<Boolean> get() = _showListButton

    private val _showMapButton = MutableLiveData<Boolean>(false)
    val showMapButton: LiveData<Boolean> get() = _showMapButton

    /**
     * This is the only visibility flag that can be read from outside. `showPhone`, `showWhatsapp`
     * and `showWeb` are written only by `checkVisibility`.
     */
    val showCategories = MutableLiveData<Boolean>()
    private val showPhone = MutableLiveData<Boolean>()
    private val showWhatsapp = MutableLiveData<Boolean>()
    private val showWeb = MutableLiveData<Boolean>()

    /**
     * Switches to the list view and shows only the button for returning to the map. Because of
     * `changeState`'s defaults, the list button and the card are hidden.
     */
    fun showList() { changeState(State.COMMERCE_LIST, showMapButton = true) }
    fun showMap() { changeState(State.COMMERCE_MAP, showListButton = true) }


    /**
     * Every flag that is not passed falls back to false. As a result, each state change also hides
     * the card and whichever toggle button was not named.
     */
    private fun changeState(state: State, showMapButton: Boolean = false, showListButton: Boolean = false, showCard: Boolean = false) {
        _state.value = state
        _showMapButton.value = showMapButton
        this._showListButton.value = showListButton
        _showCard.value = showCard
    }

    /**
     * A flag is true only when its value is neither null nor empty. For example, a `webUrl` of ""
     * makes `showWeb` false, and a null commerce turns every flag off. Categories are first joined
     * into one string, so an empty list gives "" and hides them.
     */
    internal fun checkVisibility(commerce: Commerce?) {
        val categories = commerce?.categories?.joinToString()
        listOf(
            showWeb to commerce?.webUrl,
            showPhone to commerce?.phone,
            showWhatsapp to commerce?.whatsappPhone,
            showCategories to categories
        ).forEach { (text, value) ->
            text.value = !value.isNullOrEmpty()
        }
    }

    /**
     * Forces list mode and shows the map button, but leaves the list button and the card
     * unchanged. It never sets the loading flag to true; only `loadData` does that before calling
     * here.
     */
    private fun loadCampaignCommerces(ids: List<Long>) {
        ids.toString()
        viewModelScope.launch {
            _state.value = State.COMMERCE_LIST
            _showMapButton.value = true
            execute(
                observable = getCommerceByIdsUC(input = ids),
                onNext = {
                    it.toString()
                    if (it.isNotEmpty())
                        _commerces.value = it
                    _showLoading.value = false
                },
                onError = { throwable ->
                    Log.e("COMMERCE_CAMPAIGN", "get Commerces By ids Error: $throwable")
                    _showLoading.value = false
                    true
                }
            )
        }
    }

    /**
     * Joins category names with ", ", so categories A and B give "A, B". A null commerce or null
     * categories gives an empty string.
     */
    fun formatCategories(commerce: Commerce?): String = commerce?.categories?.joinToString { it.name }.orEmpty()
    fun hideButton() { _showListButton.value = false; _showMapButton.value = false }
    /**
     * Hides the card while the request runs and shows it again once a commerce arrives.
     */
    fun loadCommerce(id: Long) {
        _showLoading.value = true
        _showCard.value = false
        viewModelScope.launch {
            execute(
                observable = getCommerceByIdUC(input = id),
                onNext = {
                    _selectedCommerce.value = it
                    checkVisibility(it)
                    showCategories.value = it.categories?.isNotEmpty() ?: false
                    _showCard.value = true
                    _showLoading.value = false
                },

                onError = { throwable ->
                    Log.e("COMMERCE_CAMPAIGN", "get Commerce by id Error: $throwable")
                    _showLoading.value = false
                    true
                }
            )
        }
    }

    /**
     * Passes the current date and time in the device's default time zone. Loading is cleared
     * before the emptiness check, so an empty list leaves the previous commerces in place.
     */
    fun loadCommerces() {
        _showLoading.value = true
        _showCard.value = false
        viewModelScope.launch {
            execute(
                observable = getCommercesUC(input = Calendar.getInstance()),
                onNext = {
                    _showLoading.value = false
                    if (it.isNotEmpty())
                        _commerces.value = it
                },
                onError = { throwable ->
                    Log.e("COMMERCE_CAMPAIGN", "get Commerces Error: $throwable")
                    _showLoading.value = false
                    true
                }
            )
        }
    }


    /**
     * Loading starts only when the campaign has a commerce list to fetch. Those commerces are
     * reduced to their ids before the request is made.
     */
    fun loadData(campaign: Campaign) {
        viewModelScope.launch {
            _showLoading.value = campaign.commerces != null
            _campaign.value = campaign
            campaign.toString()
            // With null commerces no request starts; the campaign is still stored.
            campaign.commerces?.let {
                it.toString()
                loadCampaignCommerces(it.map { it.id })
            }
        }
    }

    fun onMapClicked() { _showCard.value = false }

    /**
     * Builds a "latitude,longitude" string, so 4.6 and -74.08 become "4.6,-74.08". The event is
     * sent only when both coordinates are present.
     */
    fun openMap() {
        val commerce = selectedCommerce.value
        val latitude = commerce?.latitude
        val longitude = commerce?.longitude
        if (latitude != null && longitude != null) {
            val direction = "$latitude,$longitude"
            // `emit` suspends, so it is run inside a coroutine.
            viewModelScope.launch { _uiEvents.emit(UIEvent.ArriveMap(direction)) }
        } else Log.e("CommercesMapViewModel", "Coordinates not available for the selected store.")
    }

    fun openPhone() {
        val commerce = selectedCommerce.value
        val phone = commerce?.phone // Obtén el número de teléfono
        val commerceName = commerce?.name // Obtén el nombre del comercio

        // Both the phone number and the name must be non-empty before a call event is sent.
        if (!phone.isNullOrEmpty() && !commerceName.isNullOrEmpty()) {
            viewModelScope.launch { _uiEvents.emit(UIEvent.PhoneCall(phone, commerceName)) }
        } else {
            Log.e("CommercesMapViewModel", "Phone or Commerce Name is null.")
        }
    }

    /**
     * Uses the first commerce in the loaded list whose name matches exactly. If there is no match,
     * or nothing has been loaded yet, nothing happens. Unlike `loadCommerce`, it does not
     * recompute `showCategories` separately and does not touch the loading flag.
     */
    fun selectCommerceByName(commerceName: String) {
        val foundCommerce = commerces.value?.find { it.name == commerceName }
        foundCommerce?.let {
            viewModelScope.launch {
                _showCard.value = true
                _selectedCommerce.value = foundCommerce
                checkVisibility(foundCommerce)
            }
        }
    }

    /**
     * One-shot actions for the screen to carry out, delivered through `uiEvents`.
     */
    sealed class UIEvent {
        class PhoneCall(val phone: String, val commerceName: String) : UIEvent()
        class ArriveMap(val direction: String) : UIEvent()
    }

    /**
     * The two views of the screen, set by `showList`, `showMap` and `loadCampaignCommerces`.
     */
    enum class State {
        COMMERCE_LIST,
        COMMERCE_MAP
    }
}
