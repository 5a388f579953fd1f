/*
 * Shows one proposal's details and lets the user act on it: onViewCreated reads the proposal and
 * flags from the arguments, builds a ProposalDetailsPresenter, and showProposalData fills the
 * image, like or vote state, contact buttons, event dates and coupon status. Button clicks go to
 * the presenter, which calls back through the ProposalDetailsView methods (reloadProposal,
 * updateVotedProposal, dialogs) to refresh the screen. Center proposals load phone and WhatsApp
 * data through CoreWrapper callbacks that store the values the call and WhatsApp buttons use
 * later. After a scan is confirmed, a config refresh is posted with a delay on a main-looper
 * handler, and onDestroy cancels it. Views must be bound in onCreateView before onViewCreated
 * reads the arguments and fills them.
 */
package me.melnedor.base.fragments.proposal;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.catalog.Commerce;
import com.zenrezo.core.domain.poko.catalog.Proposal;

import dagger.hilt.android.AndroidEntryPoint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import me.melnedor.base.ActivaPlayer;
import me.melnedor.base.R;
import me.melnedor.base.activities.MainActivity;
import me.melnedor.base.common.Animations;
import me.melnedor.base.common.DateUtils;
import me.melnedor.base.common.EmailValidation;
import me.melnedor.base.common.FullScreenImage;
import me.melnedor.base.common.ImageUtils;
import me.melnedor.base.common.RaterWrapper;
import me.melnedor.base.dialogs.DialogWrapper;
import me.melnedor.base.interfaces.ProposalDetailsView;
import me.melnedor.base.presenters.ProposalDetailsPresenter;
import me.melnedor.base.views.FeaturedImageView;
import me.melnedor.base.views.extra_attribute.ExtraAttributeLayout;
import me.melnedor.base.views.html_textview.HtmlTextView;

@AndroidEntryPoint
public class ProposalDetailsFragment extends Hilt_ProposalDetailsFragment implements ProposalDetailsView {

    /**
     * Bundle keys shared by newInstance, which writes them, and onViewCreated, which reads them
     * back; renaming one side alone leaves the field at its default.
     */
    private static final String PROPOSAL_OBJECT = "proposal_object";
    private static final String IS_SCANNED = "is_scanned";
    private static final String CAN_VOTE = "can_vote";
    private static final  String VOTE_LOCATION = "vote_location";

    /**
     * Replaced as a whole by reloadProposal; the like and dislike listeners also change its
     * likeStatus in place, which is how they ignore repeat taps.
     */
    private Proposal proposal;
    /**
     * Set from the proposal once in onViewCreated; reloadProposal assigns only the proposal, so
     * showProposalData keeps using this commerce.
     */
    private Commerce commerce;
    private boolean isScanned;
    /**
     * Starts from the arguments and can be overwritten by resetCanVote; the vote listener reads
     * the field at click time, so the latest value applies.
     */
    private boolean canVote;
    private boolean voteLocation;

    private NestedScrollView contentView;
    private ImageView zoom;
    private ImageView zoomedImage;
    private ExtraAttributeLayout extraAttributeLayout;
    private FeaturedImageView featuredBadge;
    private ImageView image;
    private CardView voteBtn;
    private ImageView voteBtnIcon;
    private LinearLayout voteBackground;
    private TextView voteText;
    private ImageView commerceImage;
    private LinearLayout likeContainer;
    private ImageView likeBtn;
    private ImageView dislikeBtn;
    private ImageView calendarBtn;
    private ImageView shareBtn;
    private ImageView mapBtn;
    private ImageView callBtn;
    private ImageView whatsappBtn;
    private TextView name;
    private HtmlTextView description;
    private LinearLayout eventDatesLayout;
    private TextView eventDatesCoupon;
    private TextView eventDatesNoCoupon;
    private ImageView eventTicketImage;
    private ImageView eventTimeImage;


    private FrameLayout exhaustedLayout;
    private LinearLayout remainingCouponsLinear;
    private TextView remainingCoupons;
    private LinearLayout lastRefreshCouponLinear;

    private TextView lastRefreshCoupon;
    private Button useCouponBtn;
    /**
     * Main-looper handler for the delayed config refresh; keeping it in a field lets onDestroy
     * remove every pending post at once.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True from the moment the refresh is posted until its runnable starts; onDestroy uses it to
     * tell whether the loading dialog is still waiting on that refresh.
     */
    private boolean appConfigUpdatePending;
    /**
     * Filled only by onPhoneLoaded for center proposals and passed unchanged to the presenter when
     * the call button is tapped, so it stays null until the lookup returns.
     */
    String centerPhone;
    /**
     * Filled only by onWhatsappInfoLoaded; its first entry is the one checked to enable the
     * WhatsApp button, and the whole list goes to the presenter.
     */
    List<String> whatsappInfo;


    /**
     * Created in onViewCreated; the listeners and view callbacks that use it are set up after that
     * point.
     */
    private ProposalDetailsPresenter presenter;
    private static final long APP_CONFIG_UPDATE_DELAY_MS = 5000;

    @Inject
    CoreWrapper coreWrapper;

    public ProposalDetailsFragment() {
    }


    /**
     * Packs the proposal as a Parcelable plus three flags into the arguments Bundle, so they
     * survive fragment re-creation and onViewCreated can read them with the same keys.
     */
    public static ProposalDetailsFragment newInstance(Proposal proposal, boolean isScanned, boolean canVote, boolean voteLocation) {
        Bundle b = new Bundle();
        b.putParcelable(PROPOSAL_OBJECT, proposal);
        b.putBoolean(IS_SCANNED, isScanned);
        b.putBoolean(CAN_VOTE, canVote);
        b.putBoolean(VOTE_LOCATION, voteLocation);
        ProposalDetailsFragment fragment = new ProposalDetailsFragment();
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Reports whether the proposal has a positive limit and nothing left under it. In the
     * single-coupon branch couponUsageLimit is unboxed, so callers check it for null first, as
     * showProposalData does.
     */
    private boolean isProposalExhausted() {
        long couponLimit = 0;
        long couponsUsed = 0;

        // Coupon-list proposals count redeemed coupons against the list limit
        if (proposal.multiExchange) {
            couponLimit = (proposal.exchangeLimitByUser != null) ? proposal.exchangeLimitByUser.longValue() : 0;
            couponsUsed = (proposal.exchangesByUserDates != null) ? proposal.exchangesByUserDates.size() : 0;
        } else {
            couponLimit = proposal.couponUsageLimit;
            couponsUsed = proposal.couponUsages;
        }

        // A limit of 0 means no limit, so the first test blocks an exhausted result. Example:
        // limit 5 with 5 used gives 0, exhausted; limit 3 with 4 used gives -1, also exhausted.
        return 0 < couponLimit && couponLimit - couponsUsed <= 0;
    }



    /**
     * Callback for CoreWrapper.getCenterPhone; it stores the number and enables the call button
     * only for a non-empty value. It returns Unit because the callback is a Kotlin function type.
     */
    private Unit onPhoneLoaded(String phoneNumber) {
        centerPhone = phoneNumber;
        setBtnEnable(callBtn, phoneNumber != null && !phoneNumber.isEmpty());
        return Unit.INSTANCE;
    }

    /**
     * Callback for CoreWrapper.getCenterWhatsappInfo; the list is kept for the WhatsApp button and
     * only its first entry decides whether the button is enabled.
     */
    private Unit onWhatsappInfoLoaded(List whatsappInfo){
        this.whatsappInfo = whatsappInfo;
        setBtnEnable(whatsappBtn, (whatsappInfo.get(0) != null && !((String) whatsappInfo.get(0)).isEmpty()));
        return Unit.INSTANCE;
    }
    private void deleteVotePressed(){
        presenter.onDeleteVotePressed(this.proposal);
    }

    /**
     * Reached only through the use-coupon listener, as the action handed to EmailValidation.
     */
    private void useCouponPressed(){
        presenter.useCouponButtonPressed(this.proposal);
    }

    /**
     * Runs from the delayed post; if the presenter throws, the loading dialog opened at the scan
     * is closed here so it does not stay on screen, and the error is logged.
     */
    private void updateAppConfigSafely() {
        try {
            presenter.updateAppConfig();
        } catch (Exception e) {
            hideLoadingDialog();
            Log.e("PROPOSAL_QR_SCANNED", "Error Update app Config" + e.getMessage(), e);
        }
    }

    /**
     * Accepts a null button so async callbacks can call it; besides enabling, it tints the icon
     * with the secondary colour when enabled and the disabled colour otherwise.
     */
    private void setBtnEnable(ImageView btn, boolean isEnabled) {
        if(btn != null) {
            btn.setEnabled(isEnabled);
            ImageUtils.setDefaultColorFilter(btn, (isEnabled) ? R.color.corporative_secondary : R.color.button_secondary_disabled);
        }
    }

    private void showAllCouponsRedeemed() {
        DialogWrapper.showAlertDialog(getActivity(), R.string.info_dialog_title,
                R.string.view_proposal_coupons_all_redeemed);
    }

    /**
     * Repaints the data-driven views from the current proposal and commerce. It runs on first
     * display and again from reloadProposal, so the coupon and date blocks set both their shown
     * and hidden states instead of trusting the layout defaults.
     */
    private void showProposalData() {
        String imageUrl = proposal.urlImage;


        // An exhausted proposal gets a greyscale copy of its image, loaded asynchronously and set
        // in the callback. The null check comes first because isProposalExhausted unboxes
        // couponUsageLimit in its single-coupon case.
        if (proposal.couponUsageLimit != null && isProposalExhausted()) {
            ImageUtils.getBitmapGreyScaleFromUrl(getActivity(), imageUrl, new ImageUtils.BitmapReceivedCallback() {
                @Override
                public void onBitmapReceived(Bitmap bitmap) {
                    ImageUtils.setImageFromBitmap(image, bitmap);
                }
            });
        } else {
            ImageUtils.setImageFromUrl(image, imageUrl);
        }


        // Center proposals use the bundled logo; other proposals load the commerce image only when
        // there is a commerce and a URL, else the view is left as it is.
        if (proposal.proposalType == Proposal.ProposalType.CENTER) {
            commerceImage.setImageResource(R.drawable.logo_centro);
        } else if (commerce != null) {
            String commerceImageUrl = commerce.imageUrl;
            if (commerceImageUrl != null) {
                ImageUtils.setImageFromUrl(commerceImage, commerceImageUrl);
            }
        }

        // Only the chosen icon gets the red filter; with any other status neither branch runs and
        // both icons keep their layout look.
        Proposal.LikeStatus likeStatus = proposal.likeStatus;
        if (likeStatus == Proposal.LikeStatus.LIKE) {
            ImageUtils.setImageFromResource(likeBtn, R.drawable.ic_like_new);
            ImageUtils.setDefaultColorFilter(likeBtn, R.color.stroke_red);
            ImageUtils.setImageFromResource(dislikeBtn, R.drawable.ic_dislike_new);

        } else if (likeStatus == Proposal.LikeStatus.DISLIKE) {
            ImageUtils.setImageFromResource(likeBtn, R.drawable.ic_like_new);
            ImageUtils.setImageFromResource(dislikeBtn, R.drawable.ic_dislike_new);
            ImageUtils.setDefaultColorFilter(dislikeBtn, R.color.stroke_red);
        }

        name.setText(proposal.proposalName);
        description.setHtmlFromString(proposal.information, false);

        // Center proposals look up phone and WhatsApp asynchronously, so those buttons keep their
        // earlier state until the callbacks arrive; commerce proposals decide at once from the
        // commerce fields, and with neither both buttons are disabled.
        if (isCenterProposal(proposal)) {
            hasPhone();
            hasWhatsapp();
        } else if(commerce != null){
            setBtnEnable(callBtn, commerce.phone != null && !commerce.phone.isEmpty());
            setBtnEnable(whatsappBtn, commerce.whatsappPhone != null && !commerce.whatsappPhone.isEmpty());
        }
        else {
            setBtnEnable(callBtn, false);
            setBtnEnable(whatsappBtn, false);
        }

        // The calendar action is enabled only for events and the map only when a commerce exists.
        setBtnEnable(calendarBtn, proposal.isEvent);
        setBtnEnable(mapBtn, commerce != null);


        boolean featured = proposal.isFeatured;
        boolean hasEvent = proposal.isEvent;

        // The badge shows for featured or event proposals; the chain below picks its image type
        // and colour from the two flags, and when both are false it is hidden and left
        // unconfigured.
        featuredBadge.setVisibility((featured || hasEvent) ? View.VISIBLE : View.GONE);

        if (featured && hasEvent) {
            featuredBadge.setImageType(2);
            featuredBadge.setColor(R.color.imageview_featured);
        } else if(featured) {
            featuredBadge.setImageType(0);
            featuredBadge.setColor(R.color.imageview_featured);
        } else if(hasEvent) {
            featuredBadge.setImageType(1);
            featuredBadge.setColor(R.color.corporative);
        }

        // Dates show only when both ends are set. The text view used depends on whether the
        // proposal has coupon text, and the other one is hidden; otherwise both texts are cleared
        // and the block hidden.
        if (proposal.isEvent && proposal.eventStartDate != null && proposal.eventEndDate != null) {
            String date = DateUtils.getDateTimeEventFromMillis(proposal.eventStartDate.getTimeInMillis(), proposal.eventEndDate.getTimeInMillis(), ActivaPlayer.getSystemLocale());
            if (proposal.couponText != null) {
                eventDatesCoupon.setText(date);
                eventDatesCoupon.setVisibility(View.VISIBLE);
                eventDatesNoCoupon.setVisibility(View.GONE);
            } else {
                eventDatesNoCoupon.setText(date);
                eventDatesCoupon.setVisibility(View.GONE);
                eventDatesNoCoupon.setVisibility(View.VISIBLE);
            }
            eventDatesLayout.setVisibility(View.VISIBLE);
        } else {
            eventDatesCoupon.setText(null);
            eventDatesNoCoupon.setText(null);
            eventDatesLayout.setVisibility(View.GONE);
        }


        // Multi-exchange proposals track two limits: the global total with couponsRemaining, and
        // the per-user limit with couponListRemaining. Example: user limit 2 with 1 redemption
        // date gives couponListRemaining 1.
        if(proposal.multiExchange ) {
            long couponLimit = (proposal.exchangeLimitByUser != null) ? proposal.exchangeLimitByUser.intValue() : 0;
            long totalCoupons = (proposal.couponUsageLimit != null) ? proposal.couponUsageLimit : 0;
            // The coupons still available: the limit minus the used count. For example, limit 10
            // with 3 used gives 7. It is 0 when no limit is set.
            long couponsRemaining = (proposal.couponUsageLimit != null) ? proposal.couponUsageLimit - proposal.couponUsages: 0;
            // A null redemption list gives 0 here, which later leads to the redeemed message when
            // a limit is set.
            long couponListRemaining = (proposal.exchangesByUserDates != null) ? couponLimit - proposal.exchangesByUserDates.size() : 0;

            String exDataFormat = "";

            // couponUsed is formatted as day-month-year hour:minute for the redeemed message;
            // without it the message gets an empty date.
            if(proposal.couponUsed != null){
                Calendar expirationDate = proposal.couponUsed;
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");
                exDataFormat = sdf.format(expirationDate.getTime());
            }


            // lastUpdateTime must be non-null. The two returned strings fill the last-refresh
            // message.
            String[] times = DateUtils.getTimeAgo( requireContext().getResources(), proposal.lastUpdateTime.getTimeInMillis());

            // Global exhaustion (a positive total with none remaining) shows the exhausted
            // overlay, disables the button and greys the coupon texts and icons; the else branch
            // restores them all, which matters when reloadProposal repaints.
            if (0 < totalCoupons && couponsRemaining <= 0) {
                exhaustedLayout.setVisibility(View.VISIBLE);
                useCouponBtn.setEnabled(false);
                useCouponBtn.setBackground(requireContext().getResources().getDrawable(R.drawable.bg_attribute_extra_button_disable));

                remainingCoupons.setTextColor(requireContext().getResources().getColor(R.color.font_proposal_coupons_text_disabled));
                lastRefreshCoupon.setTextColor(requireContext().getResources().getColor(R.color.font_proposal_coupons_text_disabled));
                eventTicketImage.setColorFilter(requireContext().getResources().getColor(R.color.font_proposal_coupons_text_disabled));
                eventTimeImage.setColorFilter(requireContext().getResources().getColor(R.color.font_proposal_coupons_text_disabled));
            }else {
                exhaustedLayout.setVisibility(View.GONE);
                useCouponBtn.setEnabled(true);
                useCouponBtn.setBackground(requireContext().getDrawable(R.drawable.bg_attribute_extra_button));

                remainingCoupons.setTextColor(requireContext().getResources().getColor(R.color.font_proposal_coupons_text));
                lastRefreshCoupon.setTextColor(requireContext().getResources().getColor(R.color.font_proposal_coupons_text));
                eventTicketImage.setColorFilter(requireContext().getResources().getColor(R.color.font_proposal_coupons_text));
                eventTimeImage.setColorFilter(requireContext().getResources().getColor(R.color.font_proposal_coupons_text));
            }

            // Neither a global total nor a per-user limit: the remaining, last-refresh and button
            // rows are hidden.
            if (0 >= totalCoupons  &&  0 >= couponLimit ) {
                remainingCouponsLinear.setVisibility(View.GONE);
                lastRefreshCouponLinear.setVisibility(View.GONE);
                useCouponBtn.setVisibility(View.GONE);

            }else if((0 >= totalCoupons || couponsRemaining > 0) && couponListRemaining >0){

                // exchangesByUserDates is non-null here, since couponListRemaining is only
                // positive when it is. With earlier redemptions the last redemption date replaces
                // the counter; with none, the counter shows the global remainder when a total
                // exists, else the list remainder.
                if( proposal.exchangesByUserDates.size() > 0){
                    String text = requireContext().getString(R.string.store_ticket_redeemed) + " " + exDataFormat;
                    remainingCoupons.setText(text);

                    lastRefreshCouponLinear.setVisibility(View.GONE);
                    remainingCouponsLinear.setVisibility(View.VISIBLE);
                }else{
                    remainingCoupons.setText(Html.fromHtml(requireContext().getString(R.string.view_proposal_coupons_left, 0 < totalCoupons ? couponsRemaining : couponListRemaining)));
                    lastRefreshCoupon.setText(Html.fromHtml(requireContext().getString(R.string.view_proposal_coupons_last_refresh,  times[0] ,  times[1])));

                    remainingCouponsLinear.setVisibility(View.VISIBLE);
                    lastRefreshCouponLinear.setVisibility(View.VISIBLE);
                }

                useCouponBtn.setVisibility(View.VISIBLE);

            }else if(couponsRemaining <= 0 || couponListRemaining <=0){

                String text = requireContext().getString(R.string.store_ticket_redeemed) + " " + exDataFormat;
                remainingCoupons.setText(text);
                remainingCouponsLinear.setVisibility(View.VISIBLE);
                lastRefreshCouponLinear.setVisibility(View.GONE);
                useCouponBtn.setEnabled(false);
                useCouponBtn.setBackground(requireContext().getResources().getDrawable(R.drawable.bg_attribute_extra_button_disable));
            }

            // Apart from the branches above, a full redemption list also raises an info dialog,
            // e.g. user limit 2 with 2 dates; this happens on every repaint, including reloads.
            if(0 < couponLimit && proposal.exchangesByUserDates != null && proposal.exchangesByUserDates.size() >= couponLimit) {

                showAllCouponsRedeemed();
            }
        } else {

            // A null couponUsageLimit counts as 0, which later hides the coupon section.
            long couponLimit = (proposal.couponUsageLimit != null) ? proposal.couponUsageLimit : 0;
            long couponsRemaining = (proposal.couponUsageLimit != null) ? proposal.couponUsageLimit - proposal.couponUsages : 0;
            // 0 means no redemption time is set and selects the counter branch below.
            final long exchangeDate = (proposal.couponUsed != null) ? proposal.couponUsed.getTimeInMillis() : 0;

            String[] times = DateUtils.getTimeAgo( getContext().getResources(), proposal.lastUpdateTime.getTimeInMillis());

            // Same exhaustion styling as the multi-exchange case, with the else branch restoring
            // the normal state on repaint.
            if (0 < couponLimit && couponsRemaining <= 0) {
                exhaustedLayout.setVisibility(View.VISIBLE);
                useCouponBtn.setEnabled(false);
                useCouponBtn.setBackground(getContext().getResources().getDrawable(R.drawable.bg_attribute_extra_button_disable));

                remainingCoupons.setTextColor(getContext().getResources().getColor(R.color.font_proposal_coupons_text_disabled));
                lastRefreshCoupon.setTextColor(getContext().getResources().getColor(R.color.font_proposal_coupons_text_disabled));
                eventTicketImage.setColorFilter(getContext().getResources().getColor(R.color.font_proposal_coupons_text_disabled));
                eventTimeImage.setColorFilter(getContext().getResources().getColor(R.color.font_proposal_coupons_text_disabled));
            }else {
                exhaustedLayout.setVisibility(View.GONE);
                useCouponBtn.setEnabled(true);
                useCouponBtn.setBackground(getContext().getDrawable(R.drawable.bg_attribute_extra_button));

                remainingCoupons.setTextColor(getContext().getResources().getColor(R.color.font_proposal_coupons_text));
                lastRefreshCoupon.setTextColor(getContext().getResources().getColor(R.color.font_proposal_coupons_text));
                eventTicketImage.setColorFilter(getContext().getResources().getColor(R.color.font_proposal_coupons_text));
                eventTimeImage.setColorFilter(getContext().getResources().getColor(R.color.font_proposal_coupons_text));

            }

            // No limit hides the section. Before any redemption the remaining count and last
            // refresh are shown; once couponUsed is set, its date replaces them and the button is
            // disabled. Example: limit 3, 1 used, couponUsed set gives the date message.
            if (0 >= couponLimit ) {
                remainingCouponsLinear.setVisibility(View.GONE);
                lastRefreshCouponLinear.setVisibility(View.GONE);
                useCouponBtn.setVisibility(View.GONE);
            } else if (0 == exchangeDate) {
                remainingCoupons.setText(Html.fromHtml(getContext().getString(R.string.view_proposal_coupons_left, couponsRemaining)));
                lastRefreshCoupon.setText(Html.fromHtml(getContext().getString(R.string.view_proposal_coupons_last_refresh,  times[0] ,  times[1])));

                remainingCouponsLinear.setVisibility(View.VISIBLE);
                lastRefreshCouponLinear.setVisibility(View.VISIBLE);
                useCouponBtn.setVisibility(View.VISIBLE);
            } else {

                // The platform DateUtils formats the redemption time with date, time and
                // abbreviated names, following the device locale and clock settings.
                String formattedDate = android.text.format.DateUtils.formatDateTime( getContext(), exchangeDate,
                        android.text.format.DateUtils.FORMAT_ABBREV_ALL | android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_SHOW_TIME);


                String msg = getContext().getString(R.string.view_proposal_coupon_exchange_date, formattedDate);

                remainingCoupons.setText(msg);
                remainingCouponsLinear.setVisibility(View.VISIBLE);
                lastRefreshCouponLinear.setVisibility(View.GONE);
                useCouponBtn.setEnabled(false);
                useCouponBtn.setBackground(requireContext().getResources().getDrawable(R.drawable.bg_attribute_extra_button_disable));
            }
        }
        // Extra attributes are given to their layout on every repaint, together with coreWrapper.
        extraAttributeLayout.setModel(proposal.extraAttributes, coreWrapper);

    }

    /**
     * Waits APP_CONFIG_UPDATE_DELAY_MS (5000 ms) on the main looper before refreshing the config
     * after a scan. It posts on the fragment's handler, whose pending posts are removed in onDestroy;
     * the loading dialog shown at the scan is then closed there.
     */
    private void updateAppConfig() {
        // Set before posting so that an onDestroy during the wait knows the dialog opened at the
        // scan is still up.
        appConfigUpdatePending = true;
        handler.postDelayed(() -> {
            // Cleared before the refresh runs; from here on onDestroy no longer dismisses the
            // dialog, and on failure updateAppConfigSafely closes it.
            appConfigUpdatePending = false;
            updateAppConfigSafely();
        }, APP_CONFIG_UPDATE_DELAY_MS);
    }



    /**
     * Copies the thumbnail's current drawable into the full-screen view, animates the zoom, flags
     * MainActivity as zoomed and hides the scroll content. The close listener reverses the flag
     * and content visibility, and skips both when the fragment is no longer attached. The host
     * must be a MainActivity for the casts.
     */
    private void zoomInImage(ImageView imageView) {
        zoomedImage.setImageDrawable(imageView.getDrawable());
        FullScreenImage.OnImageClosedListener listener = new FullScreenImage.OnImageClosedListener() {
            @Override
            public void onImageClosed() {
                if(getActivity() != null) {
                    ((MainActivity)getActivity()).setImageZoomed(false);
                    contentView.setVisibility(View.VISIBLE);
                }
            }
        };
        FullScreenImage.zoomImageFromThumb(imageView, zoomedImage, listener);
        ((MainActivity)getActivity()).setImageZoomed(true);
        contentView.setVisibility(View.GONE);
    }


    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public Context getApplicationContext() {
        return getActivity().getApplicationContext();
    }

    @Override
    public Activity getBaseActivity() {
        return getActivity();
    }

    @Override
    public FragmentManager getViewFragmentManager() {
        // Returns the child fragment manager, so fragments the presenter adds through it are tied
        // to this fragment's lifecycle.
        return getChildFragmentManager();
    }

    @Override
    public void showErrorFromHttpDialog(int errorCode) {

    }

    /**
     * Starts the async center phone lookup; the result arrives in onPhoneLoaded, which sets
     * centerPhone and the call button.
     */
    public void hasPhone() {
        coreWrapper.getCenterPhone(this::onPhoneLoaded);
    }
    /**
     * Starts the async WhatsApp lookup; the result arrives in onWhatsappInfoLoaded.
     */
    public void hasWhatsapp(){
        coreWrapper.getCenterWhatsappInfo(this::onWhatsappInfoLoaded);
    }

    @Override
    public void hideLoadingDialog() {
        DialogWrapper.dismissLoadingDialog();
    }

    public boolean isCenterProposal(Proposal proposal) {
        return proposal.proposalType == Proposal.ProposalType.CENTER;
    }

    /**
     * Only inflates and binds views; no data is shown until onViewCreated has read the arguments.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.proposal_detail_fragment, container, false);

        contentView = view.findViewById(R.id.contentView);
        zoomedImage = view.findViewById(R.id.zoomedImage);
        extraAttributeLayout = view.findViewById(R.id.extra_attributes_layout);

        featuredBadge = view.findViewById(R.id.featured_badge);
        image = view.findViewById(R.id.box_image);
        zoom = view.findViewById(R.id.zoom);
        likeContainer = view.findViewById(R.id.dis_like_layout);
        likeBtn = view.findViewById(R.id.proposal_like);
        dislikeBtn = view.findViewById(R.id.proposal_dislike);
        voteBtn =view.findViewById(R.id.vote_proposal_container);
        voteBtnIcon = view.findViewById(R.id.vote_proposal_image);
        voteBackground = view.findViewById(R.id.vote_proposal);
        voteText = view.findViewById(R.id.vote_proposal_text);
        commerceImage = view.findViewById(R.id.commerce_image);
        calendarBtn = view.findViewById(R.id.promotionsCalendarImage);
        shareBtn = view.findViewById(R.id.promotionShareImage);
        mapBtn = view.findViewById(R.id.promotionMapImage);
        callBtn = view.findViewById(R.id.promotionPhoneImage);
        whatsappBtn = view.findViewById(R.id.promotionWhatsappImage);
        name = view.findViewById(R.id.name);
        description = view.findViewById(R.id.description);

        eventDatesLayout = view.findViewById(R.id.event_dates_layout);
        eventDatesCoupon = view.findViewById(R.id.event_dates_coupon);
        eventDatesNoCoupon = view.findViewById(R.id.event_dates_no_coupon);


        exhaustedLayout = view.findViewById(R.id.exhausted_layout);
        remainingCouponsLinear = view.findViewById(R.id.remaining_coupons_linear);
        lastRefreshCouponLinear = view.findViewById(R.id.last_refresh_coupon_linear);
        remainingCoupons = view.findViewById(R.id.remaining_coupons);
        lastRefreshCoupon = view.findViewById(R.id.last_refresh_coupon);
        useCouponBtn = view.findViewById(R.id.use_coupon);
        extraAttributeLayout = view.findViewById(R.id.extra_attributes_layout);
        eventTicketImage = view.findViewById(R.id.ic_event_ticket_image);
        eventTimeImage = view.findViewById(R.id.ic_event_time_image);




        image.setOnClickListener(ProposalDetailsFragment.this);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The arguments must come from newInstance; a fragment built without them has no Bundle
        // and these reads fail.
        proposal = getArguments().getParcelable(PROPOSAL_OBJECT);
        isScanned = getArguments().getBoolean(IS_SCANNED);
        canVote = getArguments().getBoolean(CAN_VOTE);
        voteLocation = getArguments().getBoolean(VOTE_LOCATION);
        commerce = proposal.commerce;

        super.setTitle("");

        // The presenter is keyed by the proposal id and must exist before the inbox update and the
        // listeners below call into it.
        presenter = new ProposalDetailsPresenter(this, coreWrapper, proposal.proposalId);

        // An unread inbox proposal is marked read once when its details open.
        if(proposal.showInInbox && !proposal.read) {
            presenter.setInboxProposalRead(proposal);
        }

        showProposalData();


        // Vote mode and like mode exclude each other: the vote button shows when voting is enabled
        // and the like row otherwise.
        voteBtn.setVisibility(proposal.isVoteEnabled ? View.VISIBLE : View.GONE);
        updateVotedProposal(this.proposal.voted);
        likeContainer.setVisibility(proposal.isVoteEnabled ? View.GONE : View.VISIBLE);

        // After a scan a confirmation dialog is shown when the fragment is attached; only its
        // button starts the loading dialog and the delayed config refresh.
        if(isScanned) {
            FragmentActivity activity = getActivity();
            if (activity != null && isAdded()) {
                DialogWrapper.showAlertDialog(activity, R.string.scan_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showLoadingDialog();
                        updateAppConfig();
                    }
                });
            }
        }

        likeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignored when already liked. Otherwise the icons are swapped, the view animated
                // and the local status set before the presenter is told, so a second tap does
                // nothing.
                if (proposal.likeStatus != Proposal.LikeStatus.LIKE) {
                    ImageUtils.setImageWithColor(likeBtn,R.drawable.ic_like_new, R.color.stroke_red);
                    ImageUtils.setImageWithColor(dislikeBtn, R.drawable.ic_dislike_new, R.color.transparent);
                    Animations.beatView(v);
                    proposal.likeStatus = Proposal.LikeStatus.LIKE;
                    presenter.likeButtonPressed();
                }
            }
        });


        dislikeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the like handler: ignored when already disliked, else the local status
                // is set before the presenter call.
                if (proposal.likeStatus != Proposal.LikeStatus.DISLIKE) {
                    ImageUtils.setImageWithColor(likeBtn,R.drawable.ic_like_new, R.color.transparent);
                    ImageUtils.setImageWithColor(dislikeBtn, R.drawable.ic_dislike_new, R.color.stroke_red);
                    Animations.beatView(v);
                    proposal.likeStatus = Proposal.LikeStatus.DISLIKE;
                    presenter.dislikeButtonPressed();
                }
            }
        });

        // Hands the current flags and two actions, voting and deleting a vote, to voteManage;
        // which one runs is decided there.
        voteBtn.setOnClickListener(v -> voteManage(proposal, canVote, voteLocation,() -> this.presenter.onVotePressed(proposal),() -> this.deleteVotePressed()));

        zoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zoomInImage(image);
            }
        });

        calendarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.addToCalendarButtonPressed(proposal);
            }
        });

        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.shareProposalButtonPressed(proposal);
            }
        });

        mapBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.mapButtonPressed(proposal);
            }
        });

        callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // centerPhone is still null until the center phone lookup has returned.
                presenter.callButtonPressed(proposal, centerPhone);
            }
        });

        whatsappBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                presenter.whatsAppButtonPressed(proposal, whatsappInfo);
            }
        });
        // Coupon use goes through EmailValidation, which receives useCouponPressed as its action.
        useCouponBtn.setOnClickListener(v -> {
            EmailValidation.INSTANCE.emailValidationAction(requireActivity(), coreWrapper,this::useCouponPressed);
        });
    }

    @Override
    public void reloadProposal(Proposal proposal) {
        this.proposal = proposal;
        showProposalData();
    }

    @Override
    public void updateVotedProposal(Boolean voted) {
        ImageUtils.setImageFromResource(voteBtnIcon, (voted) ? R.drawable.ic_close : R.drawable.ic_vote);
        ImageUtils.setDefaultColorFilter(voteBtnIcon, (voted) ? R.color.stroke_red : R.color.white);
        voteBackground.setBackground(requireActivity()
                .getDrawable(voted ? R.drawable.bg_rounded_delete_background : R.color.colorMainSoft));
        voteText.setText((voted) ? R.string.view_proposal_voted : R.string.view_proposal_vote);
        voteText.setTextColor(requireActivity().getResources().getColor(voted ? R.color.stroke_red : R.color.white, null));

    }


    @Override
    public void showAddEventErrorMessage() {
        DialogWrapper.showAlertDialog(getActivity(), R.string.error_dialog_title,
                R.string.view_proposal_event_not_added);
    }

    @Override
    public void showAddEventSuccessfulMessage() {
        DialogWrapper.showAlertDialog(getActivity(), R.string.success,
                R.string.view_proposal_event_added);
    }

    @Override
    public void showLoadingDialog() {
        DialogWrapper.showLoadingDialog(requireActivity());
    }

    @Override
    public void showUnvoteDialog() {
        // Confirming the unvote notice asks the presenter to update the proposal; the vote dialog
        // below does the same.
        DialogWrapper.showAlertDialog(getActivity(), R.string.token_error_notice_title, R.string.view_proposal_unvote_message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.updateProposal(proposal);
            }
        });
    }

    @Override
    public void showVoteDialog() {
        DialogWrapper.showAlertDialog(getActivity(), R.string.view_proposal_liked_title, R.string.view_proposal_vote_message, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                presenter.updateProposal(proposal);
            }
        });
    }

    @Override
    public void rateApp() {
        // Builds a rater for this activity, increments its feedback counter, then asks it to show
        // the rater.
        RaterWrapper raterWrapper = RaterWrapper.createInstance(getActivity(), getActivityContext());
        raterWrapper.incrementFeedback();
        raterWrapper.showRater(getActivity(), getActivityContext());
    }

    @Override
    public void resetCanVote(boolean canVote) {
        this.canVote = canVote;
    }

    @Override
    public void onDestroy() {
        // Removes every pending post from this handler, so the refresh never runs after the
        // fragment is destroyed; the loading dialog is closed only if that refresh had not yet
        // started.
        handler.removeCallbacksAndMessages(null);
        if (appConfigUpdatePending) {
            hideLoadingDialog();
        }
        super.onDestroy();
    }
}
