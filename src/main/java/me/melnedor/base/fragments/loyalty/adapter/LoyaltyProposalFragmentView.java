package me.melnedor.base.fragments.loyalty.adapter;

import android.content.Context;

import com.zenrezo.core.domain.poko.catalog.Proposal;

import io.nlopez.smartadapters.views.BindableLinearLayout;
import me.melnedor.base.R;
import me.melnedor.base.common.ImageUtils;
import me.melnedor.base.databinding.LoyaltyRowBinding;

/**
 * A row of the loyalty screen showing a proposal (coupon or promotion): its picture and name. Tapping it reports
 * PROPOSAL_CLICK.
 */
public class LoyaltyProposalFragmentView extends BindableLinearLayout<Proposal> {

    public static final int PROPOSAL_CLICK = 2;

    private LoyaltyRowBinding binding;

    public LoyaltyProposalFragmentView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.loyalty_row;
    }

    @Override
    public void bind(Proposal proposal) {
        if (binding == null) {
            binding = LoyaltyRowBinding.bind(getChildAt(0));
            setOnClickListener(v -> notifyItemAction(PROPOSAL_CLICK));
        }
        binding.loyaltyRowText.setText(proposal.proposalName);
        // Without an address the placeholder shows, and a load still pending for the reused row
        // is cancelled.
        ImageUtils.setImageFromUrlWithDefaultPlaceholder(binding.loyaltyRowImage, proposal.urlImage);
    }
}
