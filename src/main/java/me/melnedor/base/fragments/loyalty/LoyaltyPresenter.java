/*
 * Loads the loyalty screen's data and reports it to a LoyaltyView. getActivities shows loading and
 * starts four CoreWrapper requests, each with a success and an error callback that return kotlin
 * Unit. The CRM campaign request is chained: it starts only from handleUserCampaigns, and its
 * result is merged with the user's campaigns and then split into loyalty cards and raffles. Every
 * error callback hides loading and reports a client error. Opening an activity voucher may first
 * ask the user for a missing name or DNI; saveUserData then saves them and opens the remembered
 * campaign.
 */
package me.melnedor.base.fragments.loyalty;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.exceptions.DniAlreadyTakenException;
import com.zenrezo.core.domain.poko.User;
import com.zenrezo.core.domain.poko.campaign.ActivityVoucher;
import com.zenrezo.core.domain.poko.campaign.Campaign;
import com.zenrezo.core.domain.poko.catalog.Proposal;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class LoyaltyPresenter {

    private LoyaltyView loyaltyView;
    CoreWrapper coreWrapper;

    /**
     * loyaltyCards and raffles are refilled by handleCrmCampaigns and emptied by
     * downloadCrmCampaigns.
     */
    private List<Campaign> loyaltyCards = new ArrayList<>();
    private List<Campaign> raffles = new ArrayList<>();
    private List<Proposal> myCoupons = new ArrayList<>();
    private List<Campaign> promotions = new ArrayList<>();
    private List<Campaign> userCampaigns = new ArrayList<>();
    /**
     * Holds the user's campaigns plus CRM LOYALTY campaigns whose campaignId is not already
     * present; it is emptied only in getUserCampaigns.
     */
    private List<Campaign> totalCampaigns = new ArrayList<>();
    /**
     * Set only when openActivityVoucher has to request user data; read by handleUserSaved.
     */
    private Campaign selectedCampaign;

    public LoyaltyPresenter(LoyaltyView loyaltyView, CoreWrapper coreWrapper){
        this.loyaltyView = loyaltyView;
        this.coreWrapper = coreWrapper;
    }

    /**
     * The CRM campaigns are not requested here but from handleUserCampaigns, after the user's
     * campaigns arrive.
     */
    public void getActivities(){
        loyaltyView.showLoading();
        getUserCampaigns();
        getMyCoupons();
        getPromotions();
        getActivityVouchers();
    }

    private void downloadCrmCampaigns() {
        loyaltyCards.clear();
        raffles.clear();
        coreWrapper.getCrmCampaigns(this::handleCrmCampaigns, this::handleCrmError);
    }

    private void getMyCoupons() {
        myCoupons.clear();
        coreWrapper.getCoupons(true, this::handleCoupons, this::handleCouponsError);
    }

    private void getPromotions() {
        coreWrapper.getPromotions(this::handlePromotions, this::handlePromotionsError);
    }

    private void getUserCampaigns() {
        loyaltyCards.clear();
        // Must be empty before handleUserCampaigns appends to it, or a reload would list campaigns
        // twice.
        totalCampaigns.clear();
        coreWrapper.getUserCampaigns(this::handleUserCampaigns, this::handleUserCampaignsError);
    }

    private void getActivityVouchers() {
        coreWrapper.getActivityVouchers(this::handleActivityVouchers, this::handleActivityVouchersError);
    }

    /**
     * Returning Unit.INSTANCE satisfies the Kotlin function type the callback parameter expects.
     */
    private Unit handleActivityVouchersError(Throwable throwable) {
        loyaltyView.hideLoading();
        loyaltyView.onClientError();
        return Unit.INSTANCE;
    }

    /**
     * Any element that is not an ActivityVoucher makes the cast throw ClassCastException; a fresh
     * list is built on every call.
     */
    private Unit handleActivityVouchers(List activityVouchers) {

        List<Campaign> campaigns = new ArrayList<>();

        activityVouchers.forEach( (x) -> {
            ActivityVoucher voucher = (ActivityVoucher) x;
            campaigns.add(voucher.toCampaign());
        });

        loyaltyView.showActivityVouchers(campaigns);

        return Unit.INSTANCE;
    }

    /**
     * Appends to myCoupons, which getMyCoupons emptied before the request.
     */
    private Unit handleCoupons(List coupons) {

        // Coupons with a null couponUsages count as not acquired, so only those with a count of 1
        // or more are shown.
        for (Object x : coupons) {
            Proposal p = (Proposal) x;
            if (p.couponUsages != null && p.couponUsages > 0) {
                myCoupons.add(p);
            }
        }

        loyaltyView.showMyCoupons(myCoupons);
        return Unit.INSTANCE;
    }

    private Unit handleCouponsError(Throwable throwable) {
        loyaltyView.hideLoading();
        loyaltyView.onClientError();
        return Unit.INSTANCE;
    }

    private Unit handlePromotions(List promotions) {
        loyaltyView.showPromotions(promotions);
        return Unit.INSTANCE;
    }

    private Unit handlePromotionsError(Throwable throwable) {
        loyaltyView.hideLoading();
        loyaltyView.onClientError();
        return Unit.INSTANCE;
    }


    @SuppressWarnings("unchecked")
    private Unit handleUserCampaigns(List campaigns) {
        // Replaces the field with the received list through an unchecked cast rather than copying
        // it.
        this.userCampaigns = (List<Campaign>) campaigns;
        totalCampaigns.addAll(userCampaigns);
        // Chaining the CRM request here means the duplicate check in handleCrmCampaigns can see
        // the user's campaigns.
        downloadCrmCampaigns();
        return Unit.INSTANCE;
    }

    private Unit handleUserCampaignsError(Throwable throwable) {
        loyaltyView.hideLoading();
        loyaltyView.onClientError();
        return Unit.INSTANCE;
    }

    private Unit handleCrmCampaigns(List crmCampaigns) {

        // Adds loyalty campaigns that are not already among the user's campaigns
        for (Object x : crmCampaigns) {
            Campaign c = (Campaign) x;
            // Campaigns of any other type are ignored. Example: user campaigns with ids 4 and 7
            // plus CRM LOYALTY campaigns with ids 7 and 9 add only campaign 9.
            if (c.campaignType == Campaign.CampaignType.LOYALTY) {
                boolean exists = false;
                for ( Campaign totalCampaign : totalCampaigns){
                    if (totalCampaign.campaignId == c.campaignId) {
                        exists = true;
                        break;
                    }
                }

                if (!exists) {
                    totalCampaigns.add(c);
                }
            }
        }

        // The split covers the merged list, the user's own campaigns included; anything without
        // isLoyaltyCard counts as a raffle.
        for (Campaign c: totalCampaigns){
            if (c.isLoyaltyCard)
                loyaltyCards.add(c);
            else
                raffles.add(c);
        }

        loyaltyView.showLoyaltyCards(loyaltyCards);
        loyaltyView.showRaffles(raffles);
        return Unit.INSTANCE;
    }

    private Unit handleCrmError(Throwable throwable) {
        loyaltyView.hideLoading();
        loyaltyView.onClientError();
        return Unit.INSTANCE;
    }

    public void openActivityVoucher(Campaign c) {
        coreWrapper.getAppConfiguration((configuration) -> {
            // When activity vouchers are disabled the method does nothing and the view is never
            // notified.
            if (configuration.settings.activityVouchers.enabled) {
                coreWrapper.getUser((user -> {
                    // Missing name or DNI must be asked for before opening the voucher
                    boolean shouldRequestName = user.name == null || user.name.isEmpty();
                    boolean shouldRequestDni = user.vatNumber == null || user.vatNumber.isEmpty();

                    if (shouldRequestName || shouldRequestDni){
                        // Remembered so handleUserSaved can open this campaign once the missing
                        // data is saved.
                        selectedCampaign = c;
                        loyaltyView.showUserDataDialog(shouldRequestName, shouldRequestDni);
                    } else {
                        loyaltyView.openActivityVoucher(c);
                    }

                    return Unit.INSTANCE;
                }));
            }

            return Unit.INSTANCE;
        });
    }

    /**
     * Only empty or null fields are filled. Example: a user with a name but no vatNumber gets just
     * the dni, and the name argument is ignored.
     */
    public void saveUserData(String name, String dni) {
        loyaltyView.showLoading();
        coreWrapper.getUser((user -> {
            if (user.vatNumber == null || user.vatNumber.isEmpty())
                user.vatNumber = dni;

            if (user.name == null || user.name.isEmpty())
                user.name = name;

            coreWrapper.updateUser(user, this::handleUserSaved, error -> {
                loyaltyView.hideLoading();

                // Either branch leaves vatNumber empty on this user object, then shows a
                // DNI-specific or a generic server error.
                if (error instanceof DniAlreadyTakenException){
                    user.vatNumber = "";
                    loyaltyView.onDniAlreadyTakenError();
                }
                else{
                    user.vatNumber = "";
                    loyaltyView.onServerError();
                }

                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }));
    }

    private Unit handleUserSaved(Unit unit) {
        loyaltyView.hideLoading();
        // Passes null if saveUserData ran without openActivityVoucher first setting
        // selectedCampaign.
        loyaltyView.openActivityVoucher(selectedCampaign);
        return Unit.INSTANCE;
    }
}
