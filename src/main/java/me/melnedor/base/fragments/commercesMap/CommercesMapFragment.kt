/*
 * Shows commerces as markers on a Google map and, when a campaign is passed in, also as a
 * name-sorted list whose rows open a call dialog. The arguments built by prepareBundle pick the
 * load path: a campaign read in onViewCreated triggers loadData, otherwise onMapReady loads one
 * commerce by id or all commerces. The view model's commerces and selectedCommerce LiveData feed
 * paintCommerces, but only once mapReady is true, and loadCommercesList. If the data arrives
 * before the map, onMapReady paints the current commerces value itself. One-shot UI events,
 * collected while the view is started, open the call dialog or the address in a maps app.
 */
package me.melnedor.base.fragments.commercesMap

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.zenrezo.core.domain.poko.campaign.Campaign
import com.zenrezo.core.domain.poko.catalog.Commerce
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import me.melnedor.base.R
import me.melnedor.base.adapters.ShopsListWithoutProposalAdapter
import me.melnedor.base.common.IntentUtils
import me.melnedor.base.common.MapUtils
import me.melnedor.base.databinding.CommercesMapsBinding
import me.melnedor.base.dialogs.DialogWrapper
import java.util.Locale

@AndroidEntryPoint
class CommercesMapFragment : Hilt_CommercesMapFragment(), OnMapReadyCallback {

    private val viewModel: CommercesMapViewModel by viewModels()
    private lateinit var mMap: GoogleMap
    /**
     * Guards the lateinit mMap, so observers paint only after onMapReady has stored it;
     * onCreateView resets it to false because every new view requests a fresh map.
     */
    private var mapReady = false
    private lateinit var binding: CommercesMapsBinding

    private lateinit var adapter: ShopsListWithoutProposalAdapter
    /**
     * Read from the arguments in onViewCreated; when non-null the list is filled too and
     * onMapReady skips its own loading.
     */
    private var campaign: Campaign? = null

    companion object {
        private const val COMMERCE_ID = "commerce_id"
        private const val CAMPAIGN = "campaign"
        private const val TITLE = "title"

        @JvmStatic
        fun prepareBundle(campaign: Campaign?, title: String?, commerceId : Long?): Bundle {
            val bundle = Bundle()
            bundle.putParcelable(CAMPAIGN, campaign)
            bundle.putSerializable(COMMERCE_ID, commerceId)
            bundle.putSerializable(TITLE, title)
            return bundle
        }

        /**
         * The call dialog's cancel button (through CommercesMapClickListener): closes the dialog.
         */
        @JvmStatic
        fun onDialogClick(dialog: DialogInterface?, which: Int) {
            DialogWrapper.dismissQuestionDialog()
        }
    }

    /**
     * Does nothing when the phone is null or empty. The OK button closes the dialog before
     * starting the call, and cancel is left to CommercesMapClickListener.
     */
    internal fun callCommerce(phone: String?, commerceName: String?) {
        if (!phone.isNullOrEmpty()) {
            DialogWrapper.showQuestionDialog(activity,
                getString(R.string.info_dialog_title),
                getString(R.string.boletas_callto, commerceName),
                getString(R.string.password_recover_cancel),
                getString(R.string.buttons_ok),
                DialogInterface.OnClickListener { dialog, which ->
                    DialogWrapper.dismissQuestionDialog()
                    IntentUtils.call(context, phone)
                },
                CommercesMapClickListener()
            )
        }
    }

    internal fun arriveMap(direction: String?){
        MapUtils.openAddress(context, direction)
    }

    /**
     * Replaces the adapter on every call instead of updating the old one. Sorting uses the
     * trimmed, lowercased name with Locale.ROOT, and null names sort first: null, "Alpha", "
     * beta". A row click passes that item's phone and name to callCommerce.
     */
    private fun loadCommercesList(list: List<Commerce>) {
        adapter = ShopsListWithoutProposalAdapter(activity).apply {
            setHideData(false)
        }
        binding.commercesList.adapter = adapter
        adapter.setStores(list.sortedBy { it.name?.trim()?.lowercase(Locale.ROOT) })
        binding.commercesList.setOnItemClickListener { _, _, position, _ ->
            adapter.getItem(position)?.let { selectedCampaign ->
                callCommerce(selectedCampaign.phone, selectedCampaign.name)

            }
        }
    }

    /**
     * A commerce gets a marker only when both coordinates parse and neither is exactly 0.0. Only
     * those points go into the bounds, and hasValidCoordinates records whether any did.
     */
    private fun paintCommerces(list: List<Commerce>) {

        val boundsBuilder = LatLngBounds.Builder()
        var hasValidCoordinates = false

        list.forEach { campaign ->
            val latitude = campaign.latitude?.toDouble() ?: return@forEach
            val longitude = campaign.longitude?.toDouble() ?: return@forEach

            if (latitude != 0.0 && longitude != 0.0) {
                val position = LatLng(latitude, longitude)
                mMap.addMarker(
                    MarkerOptions()
                        .position(position)
                        .title(campaign.name ?: "")
                )
                boundsBuilder.include(position)
                hasValidCoordinates = true
            }
        }

        // With exactly one commerce the camera only centres on it and keeps the current zoom. The
        // method returns early if a coordinate is null; its marker was already added by the loop
        // above.
        if (list.size == 1) {
            // Si solo hay un comercio, solo centrar el mapa sin ajustar el zoom
            val campaign = list.first()
            val latitude = campaign.latitude?.toDouble() ?: return
            val longitude = campaign.longitude?.toDouble() ?: return

            if (latitude != 0.0 && longitude != 0.0) {
                val position = LatLng(latitude, longitude)
                mMap.moveCamera(CameraUpdateFactory.newLatLng(position))
            } else {
                Log.e("MapError", "Invalid coordinates for the single trade.")
            }
        } else if (hasValidCoordinates) {
            try {
                val bounds = boundsBuilder.build()
                val width = resources.displayMetrics.widthPixels
                val height = resources.displayMetrics.heightPixels
                val padding = (width * 0.2).toInt()

                mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding))
            } catch (e: IllegalStateException) {
                Log.e("MapError", "Error constructing LatLngBounds: ${e.message}")
            }
        } else {
            Log.e("MapError", "There are no valid points to show on the map.")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<CommercesMapsBinding>(inflater, R.layout.commerces_maps, container, false).apply {
            vm = viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        // Configurar el mapa
        val mapFragment = childFragmentManager.findFragmentById(R.id.maps) as SupportMapFragment
        // Reset before the async request so that observers firing before onMapReady do not touch
        // mMap.
        mapReady = false
        mapFragment.getMapAsync(this)

        return binding.root
    }

    fun onMapClick(p0: LatLng) {
        viewModel.onMapClicked()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        // getLong returns 0 when the key is missing, so only a positive id selects single-commerce
        // loading.
        val commerceId = arguments?.getLong(COMMERCE_ID)

        if (campaign == null) {
            if (commerceId != null && commerceId > 0) {
                viewModel.loadCommerce(commerceId)
                viewModel.showMap()
                viewModel.hideButton()
            } else {
                viewModel.loadCommerces()
                viewModel.showMap()
                viewModel.hideButton()
            }
        }

        // Stored before mapReady is set, so any observer that sees mapReady true can use mMap.
        mMap = googleMap
        mapReady = true
        googleMap.setOnMapClickListener {
            viewModel.onMapClicked()
        }
        // Marker titles are commerce names, or "" when the name is null, so a click selects the
        // commerce by name. Returning false keeps the map's default behaviour of showing the info
        // window and centring on the marker.
        mMap.setOnMarkerClickListener { marker ->
            marker.title?.let { commerceName ->
                viewModel.selectCommerceByName(commerceName)
            }
            false
        }
        // Covers data that was loaded while the map was still being prepared.
        viewModel.commerces.value?.let { paintCommerces(it) }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // API 33 and later use the typed getParcelable, and older versions use the deprecated
        // untyped form.
        this.campaign = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.let { bundle ->
                bundle.getParcelable(CAMPAIGN, Campaign::class.java)
            }
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(CAMPAIGN)
        }


        campaign?.let { camp ->
            viewModel.loadData(camp)
            super.setTitle( camp.name )
        }

        // Applied after the campaign name, so an explicit title argument overrides it.
        arguments?.getString(TITLE)?.let {
            super.setTitle(it)
        }

        // Every delivery dismisses the loading dialog, whether or not the map was ready to paint.
        viewModel.commerces.observe(viewLifecycleOwner) { list ->
            if (mapReady) paintCommerces(list)
            // prepare list
            if (campaign != null) {
                loadCommercesList(list)
            }
            DialogWrapper.dismissLoadingDialog()
        }

        // A selected commerce is painted, and listed if there is a campaign, on its own, which
        // lets paintCommerces take its single-commerce centring path.
        viewModel.selectedCommerce.observe(viewLifecycleOwner) { commerce ->
            if (mapReady) paintCommerces(listOf(commerce))
            // prepare list
            if (campaign != null) {
                loadCommercesList(listOf(commerce))
            }
            DialogWrapper.dismissLoadingDialog()
        }

        viewModel.showLoading.observe(viewLifecycleOwner) { showLoading ->
            if (showLoading) {
                DialogWrapper.showLoadingDialog(requireActivity())
            } else {
                DialogWrapper.dismissLoadingDialog()
            }
        }
        // repeatOnLifecycle stops collection when the view drops below STARTED and restarts it on
        // return, so no dialog is shown for a stopped view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiEvents.collectLatest { event ->
                    when (event) {
                        is CommercesMapViewModel.UIEvent.PhoneCall ->
                            callCommerce(event.phone, event.commerceName)

                        is CommercesMapViewModel.UIEvent.ArriveMap ->
                            arriveMap(event.direction)

                    }
                }
            }
        }

    }

}
