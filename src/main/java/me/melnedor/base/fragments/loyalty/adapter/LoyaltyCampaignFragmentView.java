package me.melnedor.base.fragments.loyalty.adapter;

import android.content.Context;

import com.zenrezo.core.domain.poko.campaign.Campaign;

import io.nlopez.smartadapters.views.BindableLinearLayout;
import me.melnedor.base.R;
import me.melnedor.base.common.ImageUtils;
import me.melnedor.base.databinding.LoyaltyRowBinding;

/**
 * A row of the loyalty screen showing a campaign (loyalty card, raffle or activity voucher): its picture and name. Tapping it reports
 * CAMPAIGN_CLICK.
 */
public class LoyaltyCampaignFragmentView extends BindableLinearLayout<Campaign> {

    public static final int CAMPAIGN_CLICK = 1;

    private LoyaltyRowBinding binding;

    public LoyaltyCampaignFragmentView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.loyalty_row;
    }

    @Override
    public void bind(Campaign campaign) {
        if (binding == null) {
            binding = LoyaltyRowBinding.bind(getChildAt(0));
            setOnClickListener(v -> notifyItemAction(CAMPAIGN_CLICK));
        }
        binding.loyaltyRowText.setText(campaign.name);
        // Without an address the placeholder shows, and a load still pending for the reused row
        // is cancelled.
        ImageUtils.setImageFromUrlWithDefaultPlaceholder(binding.loyaltyRowImage, campaign.imgUrl);
    }
}
