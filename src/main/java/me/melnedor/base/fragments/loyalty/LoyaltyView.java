package me.melnedor.base.fragments.loyalty;

import com.zenrezo.core.domain.poko.campaign.Campaign;
import com.zenrezo.core.domain.poko.catalog.Proposal;

import java.util.List;

import me.melnedor.base.interfaces.ExceptionView;

/**
 * The loyalty screen as its presenter drives it: the user's loyalty cards, raffles, activity
 * vouchers, coupons and promotions, and the steps to open an activity voucher.
 */
public interface LoyaltyView extends ExceptionView {

    void showLoading();

    void hideLoading();

    void showLoyaltyCards(List<Campaign> loyaltyCards);

    void showRaffles(List<Campaign> raffles);

    void showActivityVouchers(List<Campaign> activityVouchers);

    void showMyCoupons(List<Proposal> myCoupons);

    void showPromotions(List<Proposal> promotions);

    void showUserDataDialog(boolean shouldRequestName, boolean shouldRequestDni);

    void openActivityVoucher(Campaign campaign);

    void gotoDetail(Campaign campaign);
}
