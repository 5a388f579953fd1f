package me.melnedor.base.fragments.loyalty.Stamps.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import me.melnedor.base.R
import me.melnedor.base.databinding.ViewStampLoyaltyCardBinding

/**
 * A page of the stamp card pager: one card's slots in a grid, the stamps it holds of the stamps per
 * card, and its state. A complete card whose campaign is still running offers its validation,
 * which the card screen does by scanning the commerce's QR; a validated card shows as validated.
 */
class StampsPagerFragment : Fragment() {

    enum class StampLoyaltyCardState { VALIDATED, COMPLETE, INCOMPLETE }

    // The card screen's scan; a page the system re-creates on its own has none, and its button does nothing
    private var onValidate: (() -> Unit)? = null

    companion object {
        private const val CARD = "card"
        private const val NUM_COLUMNS = 3

        fun newInstance(card: StampLoyaltyCard, onValidate: () -> Unit): StampsPagerFragment =
            StampsPagerFragment().apply {
                arguments = Bundle().apply { putSerializable(CARD, card) }
                this.onValidate = onValidate
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ViewStampLoyaltyCardBinding.inflate(inflater, container, false)
        @Suppress("DEPRECATION")
        val card = requireArguments().getSerializable(CARD) as StampLoyaltyCard
        binding.loyaltyCardRecyclerView.layoutManager = GridLayoutManager(context, NUM_COLUMNS)
        binding.loyaltyCardRecyclerView.adapter = LoyaltyCardAdapter(card.stampCommerces)
        binding.stampInfo.text = getString(R.string.stamp_card_info, card.stamps, card.stampsPerCard)
        binding.validatedContainer.visibility =
            if (card.state == StampLoyaltyCardState.VALIDATED) View.VISIBLE else View.GONE
        binding.validateContainer.visibility =
            if (card.state == StampLoyaltyCardState.COMPLETE && card.showScanQr) View.VISIBLE else View.GONE
        binding.validateLoyaltyCard.setOnClickListener { onValidate?.invoke() }
        return binding.root
    }
}
