/*
 * Shows the centre's services in two lists, VIP and others, each fed by a LiveData from the view
 * model and hidden when it is empty. A tapped cell reaches onViewEvent, which selects the service.
 * The fragment then renders that service's description as HTML, and opens the reservation address
 * whenever the view model publishes a non-empty one. onCreateView binds the view model into the
 * layout, and onViewCreated registers every observer on the view lifecycle before it starts the
 * load.
 */
package me.melnedor.base.fragments.services

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import io.nlopez.smartadapters.utils.ViewEventListener
import me.melnedor.base.common.IntentUtils
import me.melnedor.base.databinding.ScreenServicesBinding
import me.melnedor.base.fragments.services.adapter.ServicesAdapter
import me.melnedor.base.model.Service

/**
 * The centre's services, VIP ones in their own list. Tapping one shows its details; "reserve"
 * opens its booking address.
 */
@AndroidEntryPoint
class ServicesFragment : Hilt_ServicesFragment(), ViewEventListener<Service?> {

    private val viewModel: ServicesViewModel by viewModels()
    private lateinit var binding: ScreenServicesBinding

    companion object {
        private const val TITLE = "title"

        /**
         * The title stored here is read back in onViewCreated; a fragment built without this
         * bundle gets a null title.
         */
        @JvmStatic
        fun prepareBundle(title: String?): Bundle = Bundle().apply { putString(TITLE, title) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScreenServicesBinding.inflate(inflater, container, false)
        binding.vm = viewModel
        // Lets the layout's data-binding expressions observe the view model's LiveData for as long
        // as the view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(arguments?.getString(TITLE))
        showServices(binding.viewServicesVip, binding.vipServicesLinearLayout, viewModel.vipServices)
        showServices(binding.viewOthersServices, binding.othersServicesLinealLayout, viewModel.otherServices)
        // A service with no description shows an empty text.
        viewModel.selectedService.observe(viewLifecycleOwner) { service ->
            binding.serviceInfo.setHtmlFromString(service.campaignDomain.description ?: "", false)
        }
        viewModel.reservationUrl.observe(viewLifecycleOwner) { url ->
            if (!url.isNullOrEmpty()) IntentUtils.openUrl(context, url)
        }
        viewModel.loadServices()
    }

    private fun showServices(list: RecyclerView, section: View, services: androidx.lifecycle.LiveData<List<Service>>) {
        list.layoutManager = LinearLayoutManager(context)
        // Each emission swaps in a new adapter over the new list, so no adapter keeps stale items.
        services.observe(viewLifecycleOwner) { items ->
            section.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
            list.adapter = Cells(items)
        }
    }

    override fun onViewEvent(actionId: Int, item: Service?, position: Int, view: View) {
        // Null items are ignored.
        item?.let { viewModel.selectService(it) }
    }

    private inner class Cells(val items: List<Service>) : RecyclerView.Adapter<Cells.Cell>() {
        inner class Cell(val cell: ServicesAdapter) : RecyclerView.ViewHolder(cell)

        /**
         * Each cell is a ServicesAdapter view with this fragment as its listener, which is how
         * taps reach onViewEvent.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Cell(ServicesAdapter(parent.context).apply { setViewEventListener(this@ServicesFragment) })

        override fun onBindViewHolder(holder: Cell, position: Int) = holder.cell.bind(items[position], position)

        override fun getItemCount() = items.size
    }
}
