/*
 * Backs a RecyclerView with the list given at construction, inflating one shop cell per row and
 * writing each commerce's name into it.
 */
package me.melnedor.base.fragments.loyalty.Stamps.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenrezo.core.domain.poko.campaign.CommerceCampaign
import me.melnedor.base.databinding.SimpleCellShopBinding

/**
 * The commerces of a stamp card campaign, one name a row.
 */
class CommerceNameAdapter(private val commerces: List<CommerceCampaign>) : RecyclerView.Adapter<CommerceNameAdapter.Row>() {

    /**
     * Keeps the cell's binding, so binding a recycled row needs no view lookup.
     */
    class Row(val binding: SimpleCellShopBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inflated with attachToRoot false, because RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(SimpleCellShopBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        /**
         * position stays below commerces.size, since getItemCount reports that size.
         */
        holder.binding.shopName.text = commerces[position].name
    }

    override fun getItemCount() = commerces.size
}
