/*
 * Feeds a ViewPager one card per wallet. addData replaces the list and has every page rebuilt.
 * instantiateItem inflates a card and returns its root view as the page key, and both
 * isViewFromObject and destroyItem rely on that key.
 */
package me.melnedor.base.fragments.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import me.melnedor.base.common.ImageUtils
import me.melnedor.base.databinding.CellWalletBinding

/**
 * The profile's wallet pager: a card a wallet (its picture and name); tapping a card hands its
 * wallet to onWalletSelected.
 */
class WalletProfileAdapter(
    private val context: Context,
    private val onWalletSelected: (Wallet) -> Unit
) : PagerAdapter() {

    private val wallets = ArrayList<Wallet>()

    // The wallets shown are the ones last given
    fun addData(data: List<Wallet>) {
        // Cleared first, so a new list replaces the old one instead of being appended to it.
        wallets.clear()
        wallets.addAll(data)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = wallets.size

    /**
     * POSITION_NONE makes the pager drop and rebuild each page after notifyDataSetChanged, so
     * changed wallets show even when the count stays the same.
     */
    override fun getItemPosition(item: Any): Int = PagerAdapter.POSITION_NONE

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val wallet = wallets[position]
        val binding = CellWalletBinding.inflate(LayoutInflater.from(context), container, false)
        binding.txtItem.text = wallet.name
        if (wallet.imageUrl.isNotEmpty()) {
            // An empty URL skips loading and leaves the layout's own image in place.
            ImageUtils.setImageFromUrlWithDefaultPlaceholder(binding.imgItem, wallet.imageUrl)
        }
        binding.cardView.setOnClickListener { onWalletSelected(wallet) }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
