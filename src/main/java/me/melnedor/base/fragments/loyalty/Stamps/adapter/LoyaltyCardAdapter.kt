package me.melnedor.base.fragments.loyalty.Stamps.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import me.melnedor.base.R
import me.melnedor.base.databinding.RecyclerviewItemBinding

/**
 * The slots of one stamp card in its grid: a stamped slot shows the stamp and the name of the
 * commerce that gave it, an empty one the empty stamp. The card's last slot is the one that earns
 * the reward.
 */
class LoyaltyCardAdapter(private val slots: List<StampCommerce>) : RecyclerView.Adapter<LoyaltyCardAdapter.Slot>() {

    class Slot(val binding: RecyclerviewItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Slot(RecyclerviewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Slot, position: Int) {
        val slot = slots[position]
        holder.binding.gridItemIv.setImageResource(if (slot.stamped) R.drawable.stamp_stamped else R.drawable.stamp_empty)
        holder.binding.commerceName.text = slot.commerceName
        holder.binding.stampAward.visibility = if (position == slots.size - 1) View.VISIBLE else View.GONE
    }

    override fun getItemCount() = slots.size
}
