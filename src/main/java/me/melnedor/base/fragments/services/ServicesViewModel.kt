/*
 * Holds the state of the services screen. loadServices runs the campaigns use case, keeps only
 * SERVICE and SERVICE_VIP campaigns, wraps each one as a Service and splits them into the VIP and
 * other lists by isVip; on error both lists become empty. selectService stores the tapped service
 * and switches the state to SERVICE_DETAIL, closeService switches it back, and serviceReservation
 * publishes the selected service's appointment address.
 */
package me.melnedor.base.fragments.services

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenrezo.core.BaseViewModel
import com.zenrezo.core.data.local.AppConfigurationLocalDataSource
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.poko.campaign.Campaign
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import me.melnedor.base.model.Service

/**
 * The services screen: the centre's service campaigns, VIP ones apart, and the one the user opened.
 */
@HiltViewModel
class ServicesViewModel @Inject constructor(
    private val getCampaignsUC: UseCase<Unit, Flow<List<Campaign>>>,
    appConfigurationLocalDataSource: AppConfigurationLocalDataSource
) : BaseViewModel() {

    enum class State { SERVICES_LIST, SERVICE_DETAIL }

    /**
     * The screen starts on the list.
     */
    private val _state = MutableLiveData(State.SERVICES_LIST)
    val state: LiveData<State> get() = _state

    private val _selectedService = MutableLiveData<Service>()
    val selectedService: LiveData<Service> get() = _selectedService

    private val _vipServices = MutableLiveData<List<Service>>()
    val vipServices: LiveData<List<Service>> get() = _vipServices

    private val _otherServices = MutableLiveData<List<Service>>()
    val otherServices: LiveData<List<Service>> get() = _otherServices

    /** The reservation address of the opened service, once the user asks to book it. */
    private val _reservationUrl = MutableLiveData<String?>()
    val reservationUrl: LiveData<String?> get() = _reservationUrl

    fun loadServices() {
        viewModelScope.launch {
            // For example, campaigns typed SERVICE, SERVICE_VIP and any other type yield two
            // services: the third is dropped, and each of the two goes to the list its isVip
            // chooses.
            execute(
                observable = getCampaignsUC(Unit),
                onNext = { campaigns ->
                    val services = campaigns
                        .filter { it.campaignType == Campaign.CampaignType.SERVICE || it.campaignType == Campaign.CampaignType.SERVICE_VIP }
                        .map { Service(it) }
                    _vipServices.value = services.filter { it.isVip }
                    _otherServices.value = services.filter { !it.isVip }
                },
                onError = { throwable ->
                    Log.e("SERVICES", "get services error: $throwable")
                    _vipServices.value = emptyList()
                    _otherServices.value = emptyList()
                    true
                }
            )
        }
    }

    fun selectService(service: Service) {
        _selectedService.value = service
        _state.value = State.SERVICE_DETAIL
    }

    fun closeService() {
        // The selection is kept, so selectedService still holds the last service.
        _state.value = State.SERVICES_LIST
    }

    fun serviceReservation() {
        // This is null when nothing is selected or the campaign has no appointment address, and
        // the fragment then opens nothing.
        _reservationUrl.value = _selectedService.value?.campaignDomain?.appointmentUrl
    }
}
