/*
 * Binds a list of proposals to list rows for a ListView, with an optional commerce header row at
 * position 0. The position mapping in getCount, getItem and getItemViewType shifts every proposal
 * down by one when the header is on. getView fills each proposal row and wires its buttons.
 * getCommerceView fills the header from the adapter-wide commerce that setStore supplies. Rows
 * share the commerce field, which getView swaps for the row's own commerce while it binds, and the
 * scroll speed that gates impression feedback. Each ViewHolder carries a bind token so that late
 * asynchronous results land only on the row they were requested for.
 */
package me.melnedor.base.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.data.db.entities.FeedbackType;
import com.zenrezo.core.domain.poko.catalog.Category2;
import com.zenrezo.core.domain.poko.catalog.Commerce;
import com.zenrezo.core.domain.poko.catalog.ExtraAttribute;
import com.zenrezo.core.domain.poko.catalog.Proposal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import me.melnedor.base.R;
import me.melnedor.base.common.Animations;
import me.melnedor.base.common.DateUtils;
import me.melnedor.base.common.ImageUtils;
import me.melnedor.base.common.IntentUtils;
import me.melnedor.base.views.FeaturedImageView;
import me.melnedor.base.views.TaggableLayout;
import me.melnedor.base.views.expandable_layout.ExpandableLayout;
import me.melnedor.base.views.extra_attribute.ExtraAttributeLayout;
import me.melnedor.base.views.extra_attribute.ExtraAttributeView;
import me.melnedor.base.views.html_textview.HtmlTextView;
import me.melnedor.base.zone_tap_image.TouchMapsConfig;

/**
 * The adapter needs a Context that is an Activity, because it casts to Activity for the display
 * size and for runOnUiThread. Callers load data with setProposals or swapCursor and set the header
 * commerce with setStore. While the list scrolls, they report the speed through setSpeed and the
 * visible range through scrollStopped.
 */
public class MyProposalListAdapter extends BaseAdapter {

    /**
     * This listener does nothing on purpose. Setting any click listener makes a view clickable, so
     * taps on the quick-info area and the featured badge are consumed there and don't reach the
     * row or the views behind it.
     */
    private View.OnClickListener consumeOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
        }
    };
    //region Members
    private static final int HEADER = 0;
    /**
     * HEADER (0) and NORMAL are the view types that getItemViewType returns. Only position 0 can
     * be HEADER, and only when showCommerceHeader is set.
     */
    private static final int NORMAL = 1;
    /**
     * Scroll speeds at or below this value count as slow enough to record impressions. Above it,
     * generateImpresion skips the feedback and scrollStopped makes up for it once scrolling ends.
     */
    private static final int MAX_SPEED_TO_GENERATE_FEEDBACK = 4;
    private static final int DURATION_GUARD = 50;

    /**
     * Shared with the row views: it sends impression and commerce feedback, looks up the centre
     * phone and WhatsApp numbers asynchronously, and is handed to each row's extra-attribute
     * layout.
     */
    CoreWrapper coreWrapper;

    private Context context = null;
    /**
     * This adapter-wide value is overwritten by checkVisibility and hasWhatsapp, so it holds the
     * number from whichever row was bound or answered last, not a per-row value.
     */
    private String phoneWhatsapp;
    private String phoneMessage;
    /**
     * Held by reference exactly as passed to setProposals or swapCursor. A null list yields no
     * proposal rows, only the header row when it is enabled.
     */
    private List<Proposal> proposals = null;
    private boolean showActionButtons;

    protected boolean showCommerceHeader;
    /**
     * getCount recomputes this on every call as the proposal count, plus one when the header is
     * shown.
     */
    protected int count = 0;
    /**
     * This is the last scroll speed reported through setSpeed, and scrollStopped resets it to 0.
     * It is read against MAX_SPEED_TO_GENERATE_FEEDBACK each time a row is bound.
     */
    private int speed;
    /**
     * Holds the display width, measured once in the constructor, and is applied as the height of
     * every row's image area.
     */
    private int height;
    /**
     * Holds the header commerce from setStore. During getView it briefly points at the row's
     * commerce, or at null, and is restored before the click listeners are attached.
     */
    private Commerce commerce;
    private SparseArray<Boolean> openedDescription;
    /**
     * These caches are keyed by id and are emptied by setStore through the invalidate methods.
     */
    private final HashMap<Long, ArrayList<TextView>> categoriesViewsMapCache;
    private final HashMap<Long, ArrayList<View>> extraAttrsViewsMapCache;
    /**
     * Maps each bound proposal id to whether its coupons were judged exhausted the last time that
     * row was drawn. A later bind of the same id overwrites the entry.
     */
    private final HashMap<Long, Boolean> exhaustedProposals;
    private OnProposalActionListener onProposalActionListener;
    private OnCommerceActionListener onCommerceActionListener;
    protected boolean extraAttrDownloaded;

    //endregion

    //region Interfaces
    public interface OnProposalActionListener {
        /**
         * Row-level callbacks. Each is called from a button in a proposal row, and almost all
         * calls are skipped while no listener is set.
         */
        void onCommerceClick(Proposal proposal);

        void onMapClick(Proposal proposal);

        void onImageClick(ImageView sender, Proposal proposal);

        /**
         * For centre proposals the phone comes from an asynchronous centre lookup at click time.
         * For other proposals it is the row commerce's phone. The proposal id goes along with it.
         */
        void onCallClick(String phone, long offerId);

        void onSendWhatsApp(Proposal proposal, Commerce commerce);

        void onAddToCalendarClick(Proposal proposal);

        void onLikeClick(Proposal proposal);

        void onDislikeClick(Proposal proposal);

        void onVoteClick(Proposal proposal);

        void onShareClick(Proposal proposal);

        void onUseCouponClick(Proposal proposal);

        void onSeeMoreClicked(Proposal proposal);
    }

    /**
     * Callbacks for the header row's buttons and for the extra-attribute views built by
     * parseExtraAttrsMapToViews.
     */
    public interface OnCommerceActionListener {
        void onMailCommerceClick(Commerce commerce);

        void onCallCommerceClick(Commerce commerce);

        void onMapCommerceClick(Commerce commerce);

        void onWebCommerceClick(Commerce commerce);

        void onBookTableCommerceClick(Commerce commerce);

        // Icon X
        void onXCommerceClick(Commerce commerce);

        //Icon Instagram
        void onInstagramCommerceClick(Commerce commerce);

        //Icon YouTube
        void onYoutubeCommerceClick(Commerce commerce);

        //Icon Facebook
        void onFacebookCommerceClick(Commerce commerce);

        //Icon LinkedIn
        void onLinkedinCommerceClick(Commerce commerce);

        //Icon TikTok
        void onTiktokCommerceClick(Commerce commerce);

        /**
         * The extra-attribute callbacks below are relayed from each ExtraAttributeView that
         * parseExtraAttrsMapToViews creates, and only while a listener is set.
         */
        void onAddressExtraAttrClick(ExtraAttribute extraAttribute);

        void onCampaignExtraAttrClick(ExtraAttribute extraAttribute);

        void onFormExtraAttrClick(ExtraAttribute extraAttribute);

        void onImageExtraAttrClick(ExtraAttribute extraAttribute);

        void onHTMLExtraAttrClick(ExtraAttribute extraAttribute);

        void onUrlExtraAttrClick(ExtraAttribute extraAttribute);

    }

    /**
     * Can be set or replaced at any time, because every row listener reads the field when the
     * click happens, not when the row is bound.
     */
    public void setOnProposalActionListener(OnProposalActionListener onProposalActionListener) {
        this.onProposalActionListener = onProposalActionListener;
    }

    public void setOnCommerceActionListener(OnCommerceActionListener onCommerceActionListener) {
        this.onCommerceActionListener = onCommerceActionListener;
    }
    //endregion

    //region Constructor
    public MyProposalListAdapter(Context context, boolean showCommerceHeader, CoreWrapper coreWrapper) {
        // The context is cast to Activity here and again in getView, so passing an application or
        // service context fails at run time.
        this.context = context;
        this.coreWrapper = coreWrapper;
        openedDescription = new SparseArray<>();
        // The width of the default display is stored as the row image height, which makes the
        // image area as tall as the screen is wide.
        this.height = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        categoriesViewsMapCache = new HashMap<>();
        extraAttrsViewsMapCache = new HashMap<>();
        exhaustedProposals = new HashMap<>();
        this.showCommerceHeader = showCommerceHeader;
    }
    //endregion

    //region Public Methods
    @Override
    public int getViewTypeCount() {
        // A second view type exists only while the header is enabled, so header and proposal rows
        // are never recycled into each other.
        return showCommerceHeader ? 2 : 1;
    }

    @Override
    public int getCount() {
        // With no list loaded, the header still shows on its own, so getCommerceView can display
        // its no-proposals state.
        if (proposals == null) {
            return showCommerceHeader ? 1 : 0;
        } else {
            // For example, three proposals with the header on give count 3, then 4 after the
            // pre-increment. With the header off, the result is 3.
            count = proposals.size();
            return showCommerceHeader ? ++count : count;
        }
    }

    @Override
    public Proposal getItem(int position) {
        // Shifts the list position back by one when the header is on. List position 1 maps to
        // proposal 0. Position 0 is the header and is never passed here by getView or
        // scrollStopped.
        position= showCommerceHeader ? --position : position;
        return proposals == null ? null : proposals.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the list position, so ids are not stable across data changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position can be the header, and only when showCommerceHeader is true.
        // Every other position is a proposal row.
        if (position == 0) {
            return !showCommerceHeader ? NORMAL : HEADER;
        }

        return NORMAL;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Header rows are handed off entirely to getCommerceView, and the rest of this method
        // binds a proposal row.
        int viewType = getItemViewType(position);

        if (viewType == HEADER) {
            return getCommerceView(convertView, parent);
        }

        // Recycled proposal rows arrive as convertView, and a new one is inflated only when none
        // is offered.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.proposal_row_new, parent, false);
        }

        // The holder is built once per inflated view. The image height and the consuming listeners
        // are set only then, since they never change between binds.
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        if (viewHolder == null) {
            viewHolder = new ViewHolder(convertView);
            ViewGroup.LayoutParams imageParams = viewHolder.imageLayout.getLayoutParams();
            imageParams.height = height;
            viewHolder.imageLayout.setLayoutParams(imageParams);
            viewHolder.quickInfoLayout.setOnClickListener(consumeOnClickListener);
            viewHolder.featuredBadge.setOnClickListener(consumeOnClickListener);
            convertView.setTag(viewHolder);
        }

        final ViewHolder holder = viewHolder;
        // A fresh token marks this particular bind. hasPhone, hasWhatsapp and the greyscale image
        // callback compare it later and drop their result if the view has been rebound to another
        // proposal in the meantime. It must be set before checkVisibility runs, because those
        // lookups capture it.
        final Object bindToken = new Object();
        holder.bindToken = bindToken;

        Proposal proposal = getItem(position);

        // The header commerce is saved here so that it can be restored after the row's commerce
        // has been used for the button state and the logo.
        final Commerce headerCommerce = this.commerce;
        if (proposal.commerce != null) {
            // This replaces the adapter-wide commerce with the row's for the rest of this bind.
            // checkVisibility, which runs next, and the commerce logo below depend on it. The
            // header's commerce is put back once the logo is set.
            this.commerce = proposal.commerce;
        } else {
            this.commerce = null;
        }

        checkVisibility(proposal, holder);

        Long commerceId = proposal.commerceId;

        // A null commerceId becomes -1, which later makes the row's commerce logo not clickable.
        long commerceIdl = commerceId != null ? commerceId : -1;
        Proposal.ProposalType type = Proposal.ProposalType.CENTER;
        // A row counts as a coupon whenever couponText is non-null, even if it is empty. This
        // choice picks the coupon variants of the date label and the logo view.
        boolean isCoupon = proposal.couponText != null;

        holder.name.setText(proposal.proposalName);
        holder.detailedName.setText(proposal.proposalName);
        holder.detailedDescription.setText(proposal.information);

        final int RED = R.color.stroke_red;
        // Vote mode and like mode are exclusive. In vote mode the like buttons are hidden, and the
        // vote button shows the voted or not-voted look from proposal.voted.
        if (proposal.isVoteEnabled) {
            // Voting is available, change UI accordingly
            holder.likeContainer.setVisibility(View.GONE);
            holder.voteBtn.setVisibility(View.VISIBLE);

            boolean hasAlreadyVoted = proposal.voted;
            holder.voteBackground.setBackground(
                    context.getDrawable(
                            hasAlreadyVoted ?
                                    R.drawable.bg_rounded_delete_background :
                                    R.color.colorMainSoft)
            );
            ImageUtils.setImageFromResource(
                    holder.voteBtnIcon,
                    hasAlreadyVoted ? R.drawable.ic_close : R.drawable.ic_vote
            );
            ImageUtils.setDefaultColorFilter(holder.voteBtnIcon, hasAlreadyVoted ? RED : R.color.white);
            holder.voteText.setText(hasAlreadyVoted ? R.string.view_proposal_voted : R.string.view_proposal_vote);
            holder.voteText.setTextColor(
                    this.context.getResources().getColor(
                            !hasAlreadyVoted ? R.color.white : RED,
                            null
                    )
            );
        } else {
            Proposal.LikeStatus likeStatus = proposal.likeStatus;
            // The icons are reset first because a recycled row may still carry the previous
            // proposal's icons. Then only the side matching likeStatus is tinted red, and with no
            // status both get a transparent filter.
            holder.likeBtn.setImageResource(R.drawable.ic_like_new);
            holder.dislikeBtn.setImageResource(R.drawable.ic_dislike_new);

            if (likeStatus == Proposal.LikeStatus.LIKE) {
                ImageUtils.setImageFromResource(holder.likeBtn, R.drawable.ic_like_new);
                ImageUtils.setDefaultColorFilter(holder.likeBtn, RED);
            } else if (likeStatus == Proposal.LikeStatus.DISLIKE) {
                ImageUtils.setImageFromResource(holder.dislikeBtn, R.drawable.ic_dislike_new);
                ImageUtils.setDefaultColorFilter(holder.dislikeBtn, RED);
            } else {
                ImageUtils.setImageFromResource(holder.likeBtn, R.drawable.ic_like_new);
                ImageUtils.setDefaultColorFilter(holder.likeBtn, R.color.transparent);
                ImageUtils.setImageFromResource(holder.dislikeBtn, R.drawable.ic_dislike_new);
                ImageUtils.setDefaultColorFilter(holder.dislikeBtn, R.color.transparent);
            }
        }

        // Configure the Featured and Event badges.
        boolean hasEventDates = proposal.isEvent;
        boolean isFeatured = proposal.isFeatured;

        // The badge is hidden unless the proposal is featured, an event, or both.
        int visibility = View.GONE;

        if (isFeatured || hasEventDates) {
            visibility = View.VISIBLE;
        }

        holder.featuredBadge.setVisibility(visibility);

        if (isFeatured && hasEventDates) {
            // This is a featured promotion AND it has an event date to be displayed.
            holder.featuredBadge.setImageType(2);
            holder.featuredBadge.setColor(R.color.imageview_featured);
        } else if (isFeatured) {
            // This is a featured promotion, but it doesn't have an event date.
            holder.featuredBadge.setImageType(0);
            holder.featuredBadge.setColor(R.color.imageview_featured);
        } else if (hasEventDates) {
            // This is a promotion WITHOUT the featured flag, and has an event date to be displayed.
            holder.featuredBadge.setImageType(1);
            holder.featuredBadge.setColor(R.color.corporative);
        }

        // The date range shows only for events that have both a start and an end date. Coupon rows
        // use the coupon-side label, and the other label is hidden.
        if (hasEventDates && proposal.eventStartDate != null && proposal.eventEndDate != null) {
            String eventDateTime = DateUtils
                    .getDateTimeEventFromMillis(
                            proposal.eventStartDate.getTimeInMillis(),
                            proposal.eventEndDate.getTimeInMillis(),
                            this.context.getResources().getConfiguration().locale
                    );

            if (isCoupon) {
                holder.eventDatesCoupon.setText(eventDateTime);
                holder.eventDatesCoupon.setVisibility(View.VISIBLE);
                holder.eventDatesNoCoupon.setVisibility(View.GONE);
            } else {
                holder.eventDatesNoCoupon.setText(eventDateTime);
                holder.eventDatesCoupon.setVisibility(View.GONE);
                holder.eventDatesNoCoupon.setVisibility(View.VISIBLE);
            }
            holder.eventDatesLayout.setVisibility(View.VISIBLE);
        } else {
            // The text is cleared as well as hidden, so a recycled row can't show the previous
            // proposal's dates if it becomes visible again.
            holder.eventDatesCoupon.setText(null);
            holder.eventDatesNoCoupon.setText(null);
            holder.eventDatesLayout.setVisibility(View.GONE);
        }

        ImageView commerceImageView = holder.commerceImage;
        // commerceImageView stays commerceImage unless a separate no-coupon view is present. In
        // that case non-coupon rows show the logo in that view, and commerceImage is made
        // invisible but keeps its space.
        if (holder.commerceImageNoCoupon != null) {
            if (isCoupon) {
                holder.commerceImage.setVisibility(View.VISIBLE);
                holder.commerceImageNoCoupon.setVisibility(View.GONE);
                commerceImageView = holder.commerceImage;
            } else {
                holder.commerceImage.setVisibility(View.INVISIBLE);
                holder.commerceImageNoCoupon.setVisibility(View.VISIBLE);
                commerceImageView = holder.commerceImageNoCoupon;
            }
        }

        Calendar publishDate = proposal.lastUpdateTime;
        long couponsLimit = 0;
        long remainingCoupons = 0;
        boolean exhausted = false;
        final String imageUrl = proposal.urlImage;

        // couponUsages is unboxed in the subtraction, so it must be non-null whenever
        // couponUsageLimit is set. Example: limit 10 and 7 used give remainingCoupons 3. With no
        // limit, both values stay 0.
        Long couponsUsed = proposal.couponUsages;
        Long couponsLimitValue = proposal.couponUsageLimit;
        if (couponsLimitValue != null) {
            couponsLimit = couponsLimitValue;
            remainingCoupons = couponsLimit - couponsUsed;
        }
        Calendar expiryDate = proposal.couponUsed;

        // In multi-exchange mode each user may redeem several times. maxCoupons is the per-user
        // limit, 0 when unset, and remainedCoupons is that limit minus the user's redemption
        // dates. For example, a limit of 3 with 1 date leaves 2. A null date list gives 0.
        if (proposal.multiExchange) {
            int maxCoupons = proposal.exchangeLimitByUser != null ? proposal.exchangeLimitByUser : 0;
            List<String> redeemedCoupons = proposal.exchangesByUserDates;
            long remainedCoupons = redeemedCoupons != null ? maxCoupons - redeemedCoupons.size() : 0;

            // Formats the date of the user's last coupon use as day-month-year and 24-hour time,
            // in the default locale. The result is empty when no use is recorded.
            SimpleDateFormat ticketExpirationDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
            String expirationDate = expiryDate != null ? ticketExpirationDateFormat.format(expiryDate.getTime()) : "";

            // Time elapsed since publication
            String[] lastCouponTime = DateUtils.getTimeAgo(this.context.getResources(), publishDate.getTimeInMillis());

            // A coupon is exhausted only when a positive global limit exists and nothing remains.
            // For example, limit 10 with 10 used gives 0 remaining, which greys out the counters
            // and the icons, disables the button and shows the exhausted overlay. A limit of 0
            // means no limit and never counts as exhausted.
            if (0 < couponsLimit && remainingCoupons <= 0) {
                holder.exhaustedLayout.setVisibility(View.VISIBLE);
                holder.useCouponBtn.setEnabled(false);
                holder.useCouponBtn.setBackground(this.context.getResources().getDrawable(R.drawable.bg_attribute_extra_button_disable));
                holder.remainingCoupons.setTextColor(this.context.getResources().getColor(R.color.font_proposal_coupons_text_disabled));
                holder.lastRefreshCoupon.setTextColor(this.context.getResources().getColor(R.color.font_proposal_coupons_text_disabled));
                holder.eventTicketImage.setColorFilter(this.context.getResources().getColor(R.color.font_proposal_coupons_text_disabled));
                holder.eventTimeImage.setColorFilter(this.context.getResources().getColor(R.color.font_proposal_coupons_text_disabled));
                exhausted = true;
            } else {
                holder.exhaustedLayout.setVisibility(View.GONE);
                holder.useCouponBtn.setEnabled(true);
                holder.useCouponBtn.setBackground(this.context.getDrawable(R.drawable.bg_attribute_extra_button));
                holder.remainingCoupons.setTextColor(this.context.getResources().getColor(R.color.font_proposal_coupons_text));
                holder.lastRefreshCoupon.setTextColor(this.context.getResources().getColor(R.color.font_proposal_coupons_text));
                holder.eventTicketImage.setColorFilter(this.context.getResources().getColor(R.color.font_proposal_coupons_text));
                holder.eventTimeImage.setColorFilter(this.context.getResources().getColor(R.color.font_proposal_coupons_text));
            }

            // The coupon area shows only when a global or a per-user limit exists. Otherwise both
            // counters and the use button are hidden.
            if (0 < couponsLimit || 0 < maxCoupons) {
                // The user's count must be positive, and so must the global count when a
                // couponsLimit is set.
                if ((remainingCoupons > 0 || couponsLimit <= 0) && remainedCoupons > 0) {
                    // Reaching this point requires remainedCoupons above 0, which only happens
                    // when redeemedCoupons is non-null, so calling size() here can't hit a null
                    // list.
                    if (redeemedCoupons.size() > 0) {
                        String couponCodeRedeemed = this.context.getString(R.string.store_ticket_redeemed) + " " + expirationDate;
                        holder.remainingCoupons.setText(couponCodeRedeemed);
                        holder.lastRefreshCouponLinear.setVisibility(View.GONE);
                        holder.remainingCouponsLinear.setVisibility(View.VISIBLE);
                    } else {
                        // The left count prefers the global remaining count when a global limit
                        // exists and otherwise shows the user's remaining count. Example: no
                        // global limit, user limit 3, one redemption shows 2.
                        holder.remainingCoupons
                                .setText(Html.fromHtml(this.context
                                        .getString(R.string.view_proposal_coupons_left, 0 < couponsLimit ? remainingCoupons : remainedCoupons)));

                        holder.lastRefreshCoupon
                                .setText(Html.fromHtml(this.context
                                        .getString(R.string.view_proposal_coupons_last_refresh, lastCouponTime[0], lastCouponTime[1])));

                        holder.remainingCouponsLinear.setVisibility(View.VISIBLE);
                        holder.lastRefreshCouponLinear.setVisibility(View.VISIBLE);
                    }

                    holder.useCouponBtn.setVisibility(View.VISIBLE);
                } else {
                    // Reached when the user has no redemptions left, or the global stock is gone.
                    // For example, a user limit of 2 with 2 dates gives remainedCoupons 0 and
                    // lands here, showing the redeemed text with the last-use date and disabling
                    // the button.
                    String couponCodeRedeemed = this.context.getString(R.string.store_ticket_redeemed) + " " + expirationDate;
                    holder.remainingCoupons.setText(couponCodeRedeemed);
                    holder.remainingCouponsLinear.setVisibility(View.VISIBLE);
                    holder.lastRefreshCouponLinear.setVisibility(View.GONE);
                    holder.useCouponBtn.setEnabled(false);
                    holder.useCouponBtn.setBackground(this.context.getDrawable(R.drawable.bg_attribute_extra_button_disable));
                }
            } else {
                // With neither limit set there is nothing to count, so the coupon section and its
                // button are hidden.
                holder.remainingCouponsLinear.setVisibility(View.GONE);
                holder.lastRefreshCouponLinear.setVisibility(View.GONE);
                holder.useCouponBtn.setVisibility(View.GONE);
            }

        } else {
            long startsAt = 0;
            // In single-exchange mode, a couponUsed date means this user has already exchanged the
            // coupon. startsAt stays 0 when there is none.
            if (expiryDate != null) {
                startsAt = expiryDate.getTimeInMillis();
            }

            // Time elapsed since publication
            String[] lastCouponTime = DateUtils.getTimeAgo(this.context.getResources(), publishDate.getTimeInMillis());

            // Same exhausted rule and styling as in the multiExchange branch: a positive limit
            // with nothing remaining.
            if (0 < couponsLimit && remainingCoupons <= 0) {
                holder.exhaustedLayout.setVisibility(View.VISIBLE);
                holder.useCouponBtn.setEnabled(false);
                holder.useCouponBtn.setBackground(this.context.getResources().getDrawable(R.drawable.bg_attribute_extra_button_disable));
                holder.remainingCoupons.setTextColor(this.context.getResources().getColor(R.color.font_proposal_coupons_text_disabled));
                holder.lastRefreshCoupon.setTextColor(this.context.getResources().getColor(R.color.font_proposal_coupons_text_disabled));
                holder.eventTicketImage.setColorFilter(this.context.getResources().getColor(R.color.font_proposal_coupons_text_disabled));
                holder.eventTimeImage.setColorFilter(this.context.getResources().getColor(R.color.font_proposal_coupons_text_disabled));
                exhausted = true;
            } else {
                holder.exhaustedLayout.setVisibility(View.GONE);
                holder.useCouponBtn.setEnabled(true);
                holder.useCouponBtn.setBackground(this.context.getDrawable(R.drawable.bg_attribute_extra_button));
                holder.remainingCoupons.setTextColor(this.context.getResources().getColor(R.color.font_proposal_coupons_text));
                holder.lastRefreshCoupon.setTextColor(this.context.getResources().getColor(R.color.font_proposal_coupons_text));
                holder.eventTicketImage.setColorFilter(this.context.getResources().getColor(R.color.font_proposal_coupons_text));
                holder.eventTimeImage.setColorFilter(this.context.getResources().getColor(R.color.font_proposal_coupons_text));
            }

            // The single-exchange coupon UI appears only with a positive global limit. A proposal
            // with no limit hides the counters and the button.
            if (0 < couponsLimit) {
                // A startsAt of 0 means the user has not exchanged yet, so the remaining count and
                // the time since the last update are shown, and the button stays usable.
                if (0 == startsAt) {
                    holder.remainingCoupons
                            .setText(Html.fromHtml(this.context
                                    .getString(R.string.view_proposal_coupons_left, remainingCoupons)));

                    holder.lastRefreshCoupon
                            .setText(Html.fromHtml(this.context
                                    .getString(R.string.view_proposal_coupons_last_refresh, lastCouponTime[0], lastCouponTime[1])));

                    holder.remainingCouponsLinear.setVisibility(View.VISIBLE);
                    holder.lastRefreshCouponLinear.setVisibility(View.VISIBLE);
                    holder.useCouponBtn.setVisibility(View.VISIBLE);
                } else {
                    // Once the user has exchanged, the row shows the exchange date and time in the
                    // platform's abbreviated date format instead of the counts, and the button is
                    // disabled.
                    CharSequence formatedDate = android.text.format.DateUtils.formatDateTime(this.context, startsAt, android.text.format.DateUtils.FORMAT_SHOW_TIME | android.text.format.DateUtils.FORMAT_SHOW_DATE | android.text.format.DateUtils.FORMAT_ABBREV_ALL);
                    String couponExchangeDate = this.context.getString(R.string.view_proposal_coupon_exchange_date, formatedDate);
                    holder.remainingCoupons.setText(couponExchangeDate);
                    holder.remainingCouponsLinear.setVisibility(View.VISIBLE);
                    holder.lastRefreshCouponLinear.setVisibility(View.GONE);
                    holder.useCouponBtn.setEnabled(false);
                    holder.useCouponBtn.setBackground(this.context.getDrawable(R.drawable.bg_attribute_extra_button_disable));
                }
            } else {
                holder.remainingCouponsLinear.setVisibility(View.GONE);
                holder.lastRefreshCouponLinear.setVisibility(View.GONE);
                holder.useCouponBtn.setVisibility(View.GONE);
            }
        }

        // Exhausted proposals load their image in greyscale asynchronously. The token check stops
        // a late bitmap from replacing the image of a row that has since been rebound.
        if (exhausted) {
            ImageUtils.getBitmapGreyScaleFromUrl(this.context, imageUrl, new ImageUtils.BitmapReceivedCallback() {
                @Override
                public void onBitmapReceived(Bitmap bitmap) {
                    if (holder.bindToken == bindToken) {
                        ImageUtils.setImageFromBitmap(holder.image, bitmap);
                    }
                }
            });
        } else {
            ImageUtils.setImageFromUrl(holder.image, imageUrl, false);
        }

        // Records the state that was just computed, keyed by proposal id.
        exhaustedProposals.put(proposal.proposalId, exhausted);
        // Commerce logo, or the centre logo when there is no commerce
        if (commerce != null) {
            // At this point commerce still holds the row's commerce set at the start of the bind,
            // not the header's. Without a row commerce, the centre logo is shown.
            ImageUtils.setImageFromUrlWithPlaceholder(commerceImageView, commerce.imageUrl, R.drawable.logo_centro);
        } else {
            commerceImageView.setImageResource(R.drawable.logo_centro);
        }
        // Restores the header commerce. The header listeners read this field when they are
        // clicked, so it has to be back before the next header click or header bind.
        this.commerce = headerCommerce;


        holder.zoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the image only after a drawable has been set, so taps during loading or on
                // an empty image are ignored.
                if (onProposalActionListener != null && holder.image.getDrawable() != null) {
                    onProposalActionListener.onImageClick(holder.image, proposal);
                }
            }
        });

        holder.callBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onProposalActionListener != null) {
                    // Centre proposals fetch the centre phone at click time, and the listener is
                    // called from that asynchronous callback. Other proposals use their commerce's
                    // phone right away.
                    if (isCenterProposal(proposal)) {
                        coreWrapper.getCenterPhone(phone -> {
                            onProposalActionListener.onCallClick(phone, proposal.proposalId);
                            return Unit.INSTANCE;
                        });
                    } else {
                        onProposalActionListener.onCallClick(proposal.commerce.phone, proposal.proposalId);
                    }
                }
            }
        });

        holder.mapBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onProposalActionListener != null) {
                    onProposalActionListener.onMapClick(proposal);
                }
            }
        });

        holder.shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onProposalActionListener != null) {
                    onProposalActionListener.onShareClick(proposal);
                }
            }
        });

        holder.calendarBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onProposalActionListener != null) {
                    onProposalActionListener.onAddToCalendarClick(proposal);
                }
            }
        });

        holder.whatsappBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onProposalActionListener != null) {
                    onProposalActionListener.onSendWhatsApp(proposal, proposal.commerce);
                }
            }
        });

        holder.likeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a state the row already has does nothing. Otherwise the icons are
                // updated and the status is written to the proposal object before the listener
                // runs, so later binds of the same object show the new state even if the listener
                // does nothing.
                if (proposal.likeStatus != Proposal.LikeStatus.LIKE) {
                    ImageUtils.setImageWithColor(holder.likeBtn, R.drawable.ic_like_new, R.color.stroke_red);
                    ImageUtils.setImageWithColor(holder.dislikeBtn, R.drawable.ic_dislike_new, R.color.transparent);
                    Animations.beatView(view);
                    proposal.likeStatus = Proposal.LikeStatus.LIKE;

                    if (onProposalActionListener != null) {
                        onProposalActionListener.onLikeClick(proposal);
                    }
                }
            }
        });

        holder.dislikeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (proposal.likeStatus != Proposal.LikeStatus.DISLIKE) {
                    ImageUtils.setImageWithColor(holder.likeBtn, R.drawable.ic_like_new, R.color.transparent);
                    ImageUtils.setImageWithColor(holder.dislikeBtn, R.drawable.ic_dislike_new, R.color.stroke_red);
                    Animations.beatView(view);
                    proposal.likeStatus = Proposal.LikeStatus.DISLIKE;

                    if (onProposalActionListener != null) {
                        onProposalActionListener.onDislikeClick(proposal);
                    }
                }
            }
        });

        holder.voteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onProposalActionListener != null) {
                    onProposalActionListener.onVoteClick(proposal);
                }
            }
        });

        holder.shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onProposalActionListener != null) {
                    onProposalActionListener.onShareClick(proposal);
                }
            }
        });

        if (!showCommerceHeader) {
            // With the header shown, the commerce logo keeps whatever listener it had. Without the
            // header, the logo opens the commerce only for non-centre proposals that have a
            // commerceId.
            if (proposal.proposalType == type || commerceIdl == -1) {
                commerceImageView.setOnClickListener(null);
                commerceImageView.setClickable(false);
            } else {
                commerceImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onProposalActionListener != null) {
                            onProposalActionListener.onCommerceClick(proposal);
                        }
                    }
                });
                commerceImageView.setClickable(true);
            }
        }

        // Shared by the view-more area and the main image through setLongDescriptionListeners, so
        // both open the same detail callback.
        final View.OnClickListener seeMoreListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onProposalActionListener.onSeeMoreClicked(proposal);
            }
        };

        holder.useCouponBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onProposalActionListener != null) {
                    onProposalActionListener.onUseCouponClick(proposal);
                }
            }
        });

        ((Activity) this.context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Posted through runOnUiThread, which runs the block immediately when getView is
                // already on the UI thread. The layout receives the proposal's extra attributes
                // together with coreWrapper.
                holder.extraAttributeLayout.setModel(proposal.extraAttributes, coreWrapper);
            }
        });

        // Every bind collapses the long description without animation, so a recycled row never
        // keeps the previous proposal's expanded state.
        showLongDescriptionIfNeeded(holder, true, false);
        setLongDescriptionListeners(holder, seeMoreListener, true);

        // Proposals of type COMMERCE never produce impression feedback from this adapter. The
        // others do, subject to the speed check.
        if (proposal.proposalType != Proposal.ProposalType.COMMERCE) {
            this.generateImpresion(position, proposal);
        }

        return convertView;
    }


    /**
     * Decides between the centre phone and WhatsApp lookups and the row commerce's contact data,
     * both in checkVisibility and in the call button.
     */
    public boolean isCenterProposal(Proposal proposal) {
        return proposal.proposalType == Proposal.ProposalType.CENTER;
    }

    /**
     * Expected to be fed continuously while the list scrolls. A value above
     * MAX_SPEED_TO_GENERATE_FEEDBACK suppresses impressions until scrollStopped catches up.
     */
    public void setSpeed(int speed) {
        this.speed = speed;
    }

    // Impressions are only recorded while the list is not scrolling fast.
    private void generateImpresion(int position, Proposal proposal) {
        // Example: a speed of 4 sends the impression, and a speed of 5 skips it. The position
        // argument is not used in the decision.
        if (speed <= MAX_SPEED_TO_GENERATE_FEEDBACK) {
            coreWrapper.sendFeedback(FeedbackType.IMPRESSION, String.valueOf(proposal.proposalId));
        }
    }
    //endregion

    //region Private Methods
    private void invalidateCategoriesCache() {
        // Called from setStore, so the cached entries never outlive the commerce they were built
        // for.
        categoriesViewsMapCache.clear();
    }

    private void invalidateExtraAttrsCache() {
        extraAttrsViewsMapCache.clear();
    }

    private ArrayList<TextView> parseCategoriesMapToViews(long commerceID, TaggableLayout taggableLayout, List<String> categories) {
        // Sorts a copy, so the caller's list is left unchanged. The names are ordered by natural
        // String order, which is case-sensitive, and duplicates are kept. For example, ["Shoes",
        // "Food"] yields tag views for Food and then Shoes.
        ArrayList<String> sortedCategories = new ArrayList<String>(categories);
        Collections.sort(sortedCategories);
        ArrayList<TextView> categoriesArray = new ArrayList<>();
        for (String category : sortedCategories) {
            TextView tv = taggableLayout.generateTextViewFromTag(category);
            categoriesArray.add(tv);
        }

        return categoriesArray;
    }

    /**
     * A new ExtraAttributeView is built for each attribute on every call, with its actions
     * forwarded to onCommerceActionListener. Nothing is reused between header binds.
     */
    private ArrayList<View> parseExtraAttrsMapToViews(final long commerceId, List<? extends ExtraAttribute> extraAttrs) {
        ArrayList<View> extraAttrViews = new ArrayList<>();
        for (ExtraAttribute attribute : extraAttrs) {
            ExtraAttributeView attrView = new ExtraAttributeView(context);
            attrView.setExtraAttribute(attribute, false);
            attrView.setOnActionListener(new ExtraAttributeView.OnActionListener() {
                @Override
                public void onAddressExtraAttrClick(ExtraAttribute extraAttribute) {
                    if (onCommerceActionListener != null) {
                        onCommerceActionListener.onAddressExtraAttrClick(extraAttribute);
                    }
                }

                @Override
                public void onCampaignExtraAttrClick(ExtraAttribute extraAttribute) {
                    if (onCommerceActionListener != null) {
                        onCommerceActionListener.onCampaignExtraAttrClick(extraAttribute);
                    }
                }

                @Override
                public void onFormExtraAttrClick(ExtraAttribute extraAttribute) {
                    if (onCommerceActionListener != null) {
                        onCommerceActionListener.onFormExtraAttrClick(extraAttribute);
                    }
                }

                // The image and HTML callbacks forward the attribute this view was built for,
                // while the other callbacks forward the attribute the view passes in.
                @Override
                public void onImageExtraAttrClick(ExtraAttribute extraAttribute) {
                    if (onCommerceActionListener != null) {
                        onCommerceActionListener.onImageExtraAttrClick(attribute);
                    }
                }

                @Override
                public void onHTMLExtraAttrClick(ExtraAttribute extraAttribute) {
                    if (onCommerceActionListener != null) {
                        onCommerceActionListener.onHTMLExtraAttrClick(attribute);
                    }
                }

                @Override
                public void onGiftCardAdminExtraAttrClick(ExtraAttribute extraAttribute) {

                }

                @Override
                public void onGiftCardExtraAttrClick(ExtraAttribute extraAttribute) {
                }

                @Override
                public void onUrlExtraAttrClick(ExtraAttribute extraAttribute) {
                    if (onCommerceActionListener != null) {
                        // Values that start with the app's WhatsApp URL scheme string are opened
                        // directly through IntentUtils, and every other URL goes to the listener.
                        // Nothing happens at all while no commerce listener is set.
                        if (extraAttribute.getValue().startsWith(
                                context.getResources()
                                        .getString(R.string.url_scheme_whatsapp))
                        ) {
                            IntentUtils.openUrl(context, extraAttribute.getValue());
                        } else {
                            onCommerceActionListener.onUrlExtraAttrClick(extraAttribute);
                        }
                    }
                }
            });
            extraAttrViews.add(attrView);
        }

        return extraAttrViews;
    }

    public View getCommerceView(View convertView, ViewGroup parent) {
        // The header uses its own layout and its own holder type. Because getViewTypeCount
        // separates the types, its convertView is always a recycled header view.
        if (convertView == null) {
            LayoutInflater inflater =
                    (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.commerce_detail_row_new, parent, false);
        }

        CommerceViewHolder commerceHolder = (CommerceViewHolder) convertView.getTag();

        if (commerceHolder == null) {
            commerceHolder = new CommerceViewHolder(convertView);
            convertView.setTag(commerceHolder);
        }

        final CommerceViewHolder holder = commerceHolder;

        // Without a commerce, the view returned is blank or still carries the previous commerce's
        // contents.
        if (commerce == null) {
            // Without a Commerce there is nothing to fill in.
            return convertView;
        }

        // The zone name comes from the zone-code lookup in TouchMapsConfig for this commerce.
        String commerceZoneName = TouchMapsConfig
                .getInstance()
                .getZoneNameFromZoneCode(this.context, commerce.zoneCode);

        String commerceImageUrl = commerce.imageUrl;
        String commerceName = commerce.name;

        // The centre itself is represented by id -1
        if (commerce.id == -1L) {

            // The image URL is set to null, so the image loader receives no URL for the centre,
            // and the name comes from a string resource.
            commerceImageUrl = null;
            commerceName = this.context.getString(R.string.center_name);
        }

        holder.commerceName.setText(commerceName);
        holder.commerceZone.setText(commerceZoneName);

        holder.xBtnCommerce.setVisibility(
                commerce.twitterUrl != null
                        && !TextUtils.isEmpty(commerce.twitterUrl) ?
                        View.VISIBLE : View.GONE
        );

        holder.instagramBtnCommerce.setVisibility(
                commerce.instagramUrl != null
                        && !TextUtils.isEmpty(commerce.instagramUrl) ?
                        View.VISIBLE : View.GONE
        );

        holder.youtubeBtnCommerce.setVisibility(
                commerce.youtubeUrl != null
                        && !TextUtils.isEmpty(commerce.youtubeUrl) ?
                        View.VISIBLE : View.GONE
        );

        holder.facebookBtnCommerce.setVisibility(
                commerce.facebookUrl != null
                        && !TextUtils.isEmpty(commerce.facebookUrl) ?
                        View.VISIBLE : View.GONE
        );

        holder.linkedinBtnCommerce.setVisibility(
                commerce.linkedinUrl != null
                        && !TextUtils.isEmpty(commerce.linkedinUrl) ?
                        View.VISIBLE : View.GONE
        );

        holder.tiktokBtnCommerce.setVisibility(
                commerce.tiktokUrl != null
                        && !TextUtils.isEmpty(commerce.tiktokUrl) ?
                        View.VISIBLE : View.GONE
        );

        // The description is shown only when non-null and non-empty. Otherwise the view is removed
        // from layout.
        if (commerce.description != null && !commerce.description.isEmpty()) {
            holder.commerceDescription.setHtmlFromString(commerce.description, false);
            holder.commerceDescription.setVisibility(View.VISIBLE);
        } else {
            holder.commerceDescription.setVisibility(View.GONE);
        }

        List<Category2> commerceCategoryNames = commerce.categories;

        // An empty or missing category list makes the tag area INVISIBLE rather than GONE, so it
        // keeps its space in the layout.
        if (commerceCategoryNames != null && commerceCategoryNames.size() > 0) {
            ArrayList<TextView> commerceCategories;

            List<String> categoryNames = new ArrayList<String>();
            for (Category2 category : commerce.categories) {
                categoryNames.add(category.name);
            }

            // The old tags are removed before new ones are built, so repeated header binds don't
            // pile up tags.
            holder.commerceCategories.removeAllViews();
            commerceCategories = parseCategoriesMapToViews(
                    commerce.id, holder.commerceCategories,
                    categoryNames
            );

            holder.commerceCategories.addTextViewTags(commerceCategories);
            // A View can have only one parent, and addView throws if the child is still attached,
            // so any tag view that already has a parent is detached first.
            for (View view : commerceCategories) {
                if (view.getParent() != null)
                    ((ViewGroup) view.getParent()).removeView(view);
                holder.commerceCategories.addView(view);
            }

            holder.commerceCategories.setVisibility(View.VISIBLE);
        } else {
            holder.commerceCategories.setVisibility(View.INVISIBLE);
        }

        List<ExtraAttribute> commerceExtraAttributes = commerce.extraAttributes;

        // The attribute views are rebuilt from scratch on each bind, and each one is detached from
        // any parent before being added, for the same single-parent reason as the tags.
        if (commerceExtraAttributes != null && commerceExtraAttributes.size() > 0) {
            holder.extraAttrList.removeAllViews();
            ArrayList<View> commerceExtraAttributeViews = parseExtraAttrsMapToViews(commerce.id, commerce.extraAttributes);

            for (View view : commerceExtraAttributeViews) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                holder.extraAttrList.addView(view);
            }

            holder.extraAttrLayout.setVisibility(View.VISIBLE);
        } else {
            holder.extraAttrLayout.setVisibility(View.GONE);
        }

        // Show or hide the "We don't have proposals" view, based on the amount of promotions
        if (this.getCount() <= 1) {
            // Counting the header for the commerce, which means the counts doesn't need a +1
            holder.noProposals.setVisibility(View.VISIBLE);
            holder.proposalAsociadasLinear.setVisibility(View.GONE);
        } else {
            holder.noProposals.setVisibility(View.GONE);
            holder.proposalAsociadasLinear.setVisibility(View.VISIBLE);
        }

        // The header image is loaded from the commerce URL, which is null for the centre.
        ImageUtils.setImageFromUrl(holder.commerceImage, commerceImageUrl, false);

        // These header listeners read the adapter's commerce field when they are clicked, not when
        // they are bound. A later call to setStore changes which commerce they act on and report
        // feedback for.
        holder.mailBtnCommerce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommerceActionListener != null) {
                    onCommerceActionListener.onMailCommerceClick(commerce);
                }
                coreWrapper.sendFeedback(FeedbackType.COMMERCE_EMAILED, String.valueOf(commerce.id));
            }
        });

        holder.callBtnCommerce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommerceActionListener != null) {
                    onCommerceActionListener.onCallCommerceClick(commerce);
                }
                coreWrapper.sendFeedback(FeedbackType.COMMERCE_CALLED, String.valueOf(commerce.id));
            }
        });

        holder.mapBtnCommerce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommerceActionListener != null) {
                    onCommerceActionListener.onMapCommerceClick(commerce);
                }
            }
        });

        holder.webBtnCommerce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommerceActionListener != null) {
                    onCommerceActionListener.onWebCommerceClick(commerce);
                }
                coreWrapper.sendFeedback(FeedbackType.COMMERCE_BROWSED, String.valueOf(commerce.id));
            }
        });

        holder.whatsAppBtnCommerce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The WhatsApp button doesn't go through onCommerceActionListener. It starts an
                // ACTION_VIEW intent built by plain string concatenation of the commerce's
                // WhatsApp phone and message, then sends feedback.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + commerce.whatsappPhone + "&text=" + commerce.whatsappMessage));
                view.getContext().startActivity(intent);

                coreWrapper.sendFeedback(FeedbackType.COMMERCE_WHATSAPP, String.valueOf(commerce.id));
            }
        });

        holder.bookTableBtnCommerce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCommerceActionListener != null) {
                    onCommerceActionListener.onBookTableCommerceClick(commerce);
                }
            }
        });


        // X Icon
        holder.xBtnCommerce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The social buttons check the URL again at click time, because the commerce field
                // may have changed since the visibility was set. Feedback is sent only when the
                // listener actually fires, unlike the mail, call and web buttons, which send
                // feedback even with no listener.
                if (onCommerceActionListener != null &&
                        commerce != null &&
                        commerce.twitterUrl != null &&
                        !commerce.twitterUrl.isEmpty()) {
                    onCommerceActionListener.onXCommerceClick(commerce);

                    coreWrapper.sendFeedback(FeedbackType.COMMERCE_TWITTER, String.valueOf(commerce.id));
                }
            }
        });

        // Instagram icon
        holder.instagramBtnCommerce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCommerceActionListener != null &&
                        commerce != null &&
                        commerce.instagramUrl != null &&
                        !commerce.instagramUrl.isEmpty()) {
                    onCommerceActionListener.onInstagramCommerceClick(commerce);

                    coreWrapper.sendFeedback(FeedbackType.COMMERCE_INSTAGRAM, String.valueOf(commerce.id));
                }
            }
        });

        // Youtube icon
        holder.youtubeBtnCommerce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCommerceActionListener != null &&
                        commerce != null &&
                        commerce.youtubeUrl != null &&
                        !commerce.youtubeUrl.isEmpty()) {
                    onCommerceActionListener.onYoutubeCommerceClick(commerce);

                    coreWrapper.sendFeedback(FeedbackType.COMMERCE_YOUTUBE, String.valueOf(commerce.id));
                }
            }
        });

        // Facebook icon
        holder.facebookBtnCommerce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCommerceActionListener != null &&
                        commerce != null &&
                        commerce.facebookUrl != null &&
                        !commerce.facebookUrl.isEmpty()) {
                    onCommerceActionListener.onFacebookCommerceClick(commerce);

                    coreWrapper.sendFeedback(FeedbackType.COMMERCE_FACEBOOK, String.valueOf(commerce.id));
                }
            }
        });

        // LinkedIn icon
        holder.linkedinBtnCommerce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCommerceActionListener != null &&
                        commerce != null &&
                        commerce.linkedinUrl != null &&
                        !commerce.linkedinUrl.isEmpty()) {
                    onCommerceActionListener.onLinkedinCommerceClick(commerce);

                    coreWrapper.sendFeedback(FeedbackType.COMMERCE_LINKEDIN, String.valueOf(commerce.id));
                }
            }
        });

        // Tiktok icon
        holder.tiktokBtnCommerce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCommerceActionListener != null &&
                        commerce != null &&
                        commerce.tiktokUrl != null &&
                        !commerce.tiktokUrl.isEmpty()) {
                    onCommerceActionListener.onTiktokCommerceClick(commerce);

                    coreWrapper.sendFeedback(FeedbackType.COMMERCE_TIKTOK, String.valueOf(commerce.id));
                }
            }
        });

        // Must run after the null check above, since it reads the commerce's contact fields
        // directly.
        enableCommerceButtons(holder, this.commerce);
        return convertView;
    }

    public void setProposals(List<Proposal> proposals, boolean notify) {
        // The list is stored by reference. Passing notify as false leaves the list out of sync
        // until the caller triggers notifyDataSetChanged.
        this.proposals = proposals;

        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void setStore(Commerce commerce, boolean showButtons) {
        // Replaces the header commerce, clears both view caches and always notifies. showButtons
        // is stored but nothing here reads it.
        this.commerce = commerce;
        this.showActionButtons = showButtons;
        invalidateExtraAttrsCache();
        invalidateCategoriesCache();
        notifyDataSetChanged();
    }

    public void swapCursor(List<Proposal> proposals, boolean notify) {
        // Does the same as setProposals: it stores the list by reference and notifies only when
        // asked.
        this.proposals = proposals;

        if (notify) {
            notifyDataSetChanged();
        }
    }

    public void scrollStopped(int scrollx, int scrolly) {
        // Impressions skipped during fast scrolling are made up here once. The speed is reset to 0
        // first, so the generateImpresion calls below pass their speed check, and a second stop
        // without new fast scrolling sends nothing.
        if (speed > MAX_SPEED_TO_GENERATE_FEEDBACK) {
            speed = 0;
            // scrollx and scrolly are used as the first and last list positions, both inclusive.
            // For example, 3 and 6 send four impressions.
            for (int i = scrollx; i <= scrolly; i++) {
                // With the header on, position 0 is skipped because it holds no proposal, and
                // getItem shifts the remaining positions back by one.
                if (!showCommerceHeader || i != 0) {
                    // Unlike getView, this path sends impressions for COMMERCE-type proposals too.
                    generateImpresion(i, getItem(i));
                }
            }
        }
    }

    private void setBtnEnable(ImageView btn, boolean enabled) {
        // A missing button is ignored. Otherwise the enabled flag and the tint change together,
        // the corporate secondary colour for enabled and the disabled grey for disabled.
        if (btn != null) {
            btn.setEnabled(enabled);
            int color = enabled ? R.color.corporative_secondary :
                    R.color.button_secondary_disabled;
            ImageUtils.setDefaultColorFilter(btn, color);
        }
    }

    /**
     * Event listeners for the long description of the Proposal.
     *
     * @param holder   The ViewHolder of the Proposal.
     * @param listener The onClickListener that will be triggered when an interactive view is clicked.
     * @param enable   If the listeners are enabled or disabled.
     */
    private void setLongDescriptionListeners(ViewHolder holder,
                                             View.OnClickListener listener, boolean enable) {
        // Passing false removes the listeners, which stops taps on the view-more area and the
        // image from reaching the detail callback.
        if (enable) {
            holder.viewMore.setOnClickListener(listener);
            holder.image.setOnClickListener(listener);
        } else {
            holder.viewMore.setOnClickListener(null);
            holder.image.setOnClickListener(null);
        }
    }

    /**
     * Expands or collapses the DetailDescription layout and updates the arrow icon accordingly.
     *
     * @param holder    The ViewHolder of the Proposal.
     * @param expanded  If the layout is being opened or closed.
     * @param animation Flag that enables/disables the animation for expanding/collapsing the layout.
     */
    private void showExpandedDescription(final ViewHolder holder, boolean expanded, boolean animation) {
        // The non-animated variants are used while binding, so a recycled row snaps to its state
        // instead of animating. The arrow icon shows up when expanded and down when collapsed.
        if (expanded) {
            if (animation) {
                holder.detailDescription.show();
            } else {
                holder.detailDescription.showNow();
            }
            holder.expandedDescriptionIcon.setImageResource(R.drawable.ic_up_info_large);
            ImageUtils.setDefaultColorFilter(holder.expandedDescriptionIcon, R.color.button_proposals_expandable_description);
        } else {
            if (animation) {
                holder.detailDescription.hide();
            } else {
                holder.detailDescription.hideNow();
            }
            holder.expandedDescriptionIcon.setImageResource(R.drawable.ic_down_info_large);
            ImageUtils.setDefaultColorFilter(holder.expandedDescriptionIcon, R.color.button_proposals_expandable_description);
        }
    }

    /**
     * Sets the visibility of the DetailDescription layout; it is hidden in both cases.
     *
     * @param holder  The ViewHolder of the Proposal.
     * @param visible If the description items are requested to be shown or hidden.
     */
    private void showExpandedDescriptionItems(ViewHolder holder, boolean visible) {
        if (visible) {
            holder.detailDescription.setVisibility(View.GONE);
        } else {
            holder.detailDescription.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the long description of the Proposal, expanded or collapsed.
     *
     * @param holder         The ViewHolder of the Proposal.
     * @param hasDescription If the Proposal has a long description or not.
     * @param shouldHook     If the description starts expanded.
     */
    private void showLongDescriptionIfNeeded(ViewHolder holder,
                                             boolean hasDescription, boolean shouldHook) {
        // getView always calls this with hasDescription true and shouldHook false, so each bind
        // ends in the collapsed state.
        if (hasDescription) {
            showExpandedDescriptionItems(holder, true);

            if (shouldHook) {
                showExpandedDescription(holder, true, false);
            } else {
                showExpandedDescription(holder, false, false);
            }
        } else {
            showExpandedDescriptionItems(holder, false);
        }
    }


    /**
     * Caches the child views of one proposal row. It is created once per inflated view, stored as
     * the view's tag and reused on every rebind.
     */
    public class ViewHolder {

        TextView name;
        ImageView image;
        ImageView zoom;
        ImageView commerceImage;
        ImageView commerceImageNoCoupon;

        FeaturedImageView featuredBadge;

        LinearLayout likeContainer;
        ImageView likeBtn;
        ImageView dislikeBtn;

        CardView voteBtn;
        LinearLayout voteBackground;
        ImageView voteBtnIcon;
        TextView voteText;

        ImageView moreBtn;
        LinearLayout viewMore;

        LinearLayout quickInfoLayout;
        FrameLayout exhaustedLayout;
        RelativeLayout imageLayout;

        ExpandableLayout detailDescription;

        TextView detailedName;
        TextView detailedDescription;
        ImageView expandedDescriptionIcon;

        LinearLayout eventDatesLayout;

        ImageView callBtn;
        ImageView mapBtn;
        ImageView shareBtn;
        ImageView mapBtnCommerce;

        ImageView whatsappBtn;
        ImageView calendarBtn;
        LinearLayout containerIconsLinear;

        TextView eventDatesCoupon;
        TextView eventDatesNoCoupon;
        TextView remainingCoupons;
        TextView lastRefreshCoupon;
        LinearLayout remainingCouponsLinear;
        LinearLayout lastRefreshCouponLinear;
        Button useCouponBtn;
        ExtraAttributeLayout extraAttributeLayout;

        ImageView eventTicketImage;

        ImageView eventTimeImage;

        /**
         * This token is replaced by getView on each bind and compared by the asynchronous
         * callbacks to detect that the row has been recycled.
         */
        Object bindToken;

        /**
         * The ids must exist in the proposal row layout. commerceImageNoCoupon is not looked up
         * here and keeps its default value.
         */
        public ViewHolder(View view) {
            name = (TextView) view.findViewById(R.id.name);
            image = (ImageView) view.findViewById(R.id.box_image);
            zoom = (ImageView) view.findViewById(R.id.zoom);

            commerceImage = (ImageView) view.findViewById(R.id.commerce_image);
            featuredBadge = (FeaturedImageView) view.findViewById(R.id.featured_badge);

            likeContainer = (LinearLayout) view.findViewById(R.id.proposal_like_container);
            likeBtn = (ImageView) view.findViewById(R.id.proposal_like);
            dislikeBtn = (ImageView) view.findViewById(R.id.proposal_dislike);

            voteBtn = (CardView) view.findViewById(R.id.vote_proposal_container);
            voteBackground = (LinearLayout) view.findViewById(R.id.vote_proposal);
            voteBtnIcon = (ImageView) view.findViewById(R.id.vote_proposal_image);
            voteText = (TextView) view.findViewById(R.id.vote_proposal_text);

            moreBtn = (ImageView) view.findViewById(R.id.proposal_plus);
            viewMore = (LinearLayout) view.findViewById(R.id.view_more);

            quickInfoLayout = (LinearLayout) view.findViewById(R.id.proposal_quick_info_layout);
            exhaustedLayout = (FrameLayout) view.findViewById(R.id.exhausted_layout);
            imageLayout = (RelativeLayout) view.findViewById(R.id.proposal_image_layout);

            detailDescription = (ExpandableLayout) view.findViewById(R.id.expandableLayout);

            detailedName = (TextView) view.findViewById(R.id.detailed_name);
            detailedDescription = (TextView) view.findViewById(R.id.detailed_description);
            expandedDescriptionIcon = (ImageView) view.findViewById(R.id.expanded_description_icon);

            eventDatesLayout = (LinearLayout) view.findViewById(R.id.event_dates_layout);

            callBtn = (ImageView) view.findViewById(R.id.promotionPhoneImage);
            mapBtn = (ImageView) view.findViewById(R.id.promotionMapImage);
            shareBtn = (ImageView) view.findViewById(R.id.promotionShareImage);
            // This is the same id as mapBtn, so both fields point at one view, and the enabling
            // done through mapBtnCommerce in checkVisibility is the map button's state.
            mapBtnCommerce = (ImageView) view.findViewById(R.id.promotionMapImage);
            whatsappBtn = (ImageView) view.findViewById(R.id.promotionWhatsappImage);
            calendarBtn = (ImageView) view.findViewById(R.id.promotionsCalendarImage);
            containerIconsLinear = (LinearLayout) view.findViewById(R.id.containerIcons);

            eventDatesCoupon = (TextView) view.findViewById(R.id.event_dates_coupon);
            eventDatesNoCoupon = (TextView) view.findViewById(R.id.event_dates_no_coupon);
            remainingCoupons = (TextView) view.findViewById(R.id.remaining_coupons);
            lastRefreshCoupon = (TextView) view.findViewById(R.id.last_refresh_coupon);
            remainingCouponsLinear = (LinearLayout) view.findViewById(R.id.remaining_coupons_linear);
            lastRefreshCouponLinear = (LinearLayout) view.findViewById(R.id.last_refresh_coupon_linear);
            useCouponBtn = (Button) view.findViewById(R.id.use_coupon);
            extraAttributeLayout = (ExtraAttributeLayout) view.findViewById(R.id.extra_attributes_layout);

            eventTicketImage = (ImageView) view.findViewById(R.id.ic_event_ticket_image);

            eventTimeImage = (ImageView) view.findViewById(R.id.ic_event_time_image);
        }

    }

    /**
     * Caches the header row's views, for the commerce detail layout only. It is created once per
     * header view and stored as its tag.
     */
    public class CommerceViewHolder {
        TextView commerceName;
        HtmlTextView commerceDescription;
        TextView commerceZone;
        ImageView commerceImage;
        TaggableLayout commerceCategories;

        ImageView mailBtnCommerce;
        ImageView callBtnCommerce;
        ImageView mapBtnCommerce;
        ImageView whatsAppBtnCommerce;
        ImageView webBtnCommerce;
        ImageView bookTableBtnCommerce;

        ImageView xBtnCommerce;
        ImageView instagramBtnCommerce;
        ImageView youtubeBtnCommerce;
        ImageView facebookBtnCommerce;
        ImageView linkedinBtnCommerce;
        ImageView tiktokBtnCommerce;

        View noProposals;
        TextView noProposalText;
        LinearLayout extraAttrLayout;
        LinearLayout extraAttrList;
        LinearLayout commerceButtonsContainer;
        LinearLayout proposalAsociadasLinear;

        /**
         * The ids must exist in the commerce detail layout.
         */
        public CommerceViewHolder(View view) {
            commerceName = (TextView) view.findViewById(R.id.commerce_name);
            commerceDescription = (HtmlTextView) view.findViewById(R.id.commerce_description);
            commerceZone = (TextView) view.findViewById(R.id.commerce_zone);
            commerceImage = (ImageView) view.findViewById(R.id.image);
            commerceCategories = (TaggableLayout) view.findViewById(R.id.commerce_categories);
            mailBtnCommerce = (ImageView) view.findViewById(R.id.commerce_mail);
            callBtnCommerce = (ImageView) view.findViewById(R.id.commerce_call);
            mapBtnCommerce = (ImageView) view.findViewById(R.id.commerce_map);
            whatsAppBtnCommerce = (ImageView) view.findViewById(R.id.commerce_whatsapp);
            webBtnCommerce = (ImageView) view.findViewById(R.id.commerce_web);
            bookTableBtnCommerce = (ImageView) view.findViewById(R.id.commerce_book_table);

            //Icon x social-media
            xBtnCommerce = (ImageView) view.findViewById(R.id.shop_x_button);

            // Icon Instagram
            instagramBtnCommerce = (ImageView) view.findViewById(R.id.shop_instagram_button);

            // Icon Youtube
            youtubeBtnCommerce = (ImageView) view.findViewById(R.id.shop_youtube_button);

            // Icon Facebook
            facebookBtnCommerce = (ImageView) view.findViewById(R.id.shop_facebook_button);

            // Icon LinkedIn
            linkedinBtnCommerce = (ImageView) view.findViewById(R.id.shop_linkedin_button);

            // Icon Tiktok
            tiktokBtnCommerce = (ImageView) view.findViewById(R.id.shop_tiktok_button);

            noProposals = view.findViewById(R.id.no_proposals);
            noProposalText = (TextView) view.findViewById(R.id.no_proposals_text);
            extraAttrLayout = (LinearLayout) view.findViewById(R.id.extra_attributes_layout);
            extraAttrList = (LinearLayout) view.findViewById(R.id.extra_attributes_list);
            commerceButtonsContainer = (LinearLayout) view.findViewById(R.id.commerce_detail_buttons_container);
            proposalAsociadasLinear = (LinearLayout) view.findViewById(R.id.proposal_asociadas);
        }

    }

    /**
     * Uses this.commerce, so it must run while getView has the row's commerce swapped in. The
     * calendar button follows isEvent, and the map button follows whether the row has a commerce.
     */
    public void checkVisibility(Proposal promo, ViewHolder holder) {
        // Checking if Promotion Calendar is enable
        setBtnEnable(holder.calendarBtn, promo.isEvent);
        setBtnEnable(holder.mapBtnCommerce, this.commerce == null ? false : true);

        // Centre proposals get their call and WhatsApp state from asynchronous lookups, so those
        // buttons keep their previous state until the answers arrive. Commerce proposals are
        // decided at once from the commerce's phone and WhatsApp fields.
        if (this.isCenterProposal(promo)) {
            this.hasPhone(holder);
            this.hasWhatsapp(holder);
        } else {
            if (commerce == null) {
                setBtnEnable(holder.callBtn, false);
                setBtnEnable(holder.whatsappBtn, false);
            } else {
                // Also overwritten for rows whose commerce has an empty WhatsApp phone, because
                // the first assignment happens without any check.
                this.phoneWhatsapp = commerce.whatsappPhone;
                setBtnEnable(holder.callBtn, commerce.phone == null || commerce.phone.isEmpty() ? false : true);
                setBtnEnable(holder.whatsappBtn,
                        commerce.whatsappPhone == null || commerce.whatsappPhone.isEmpty() ?
                                false : true);
                if (commerce.whatsappPhone != null && !commerce.whatsappPhone.isEmpty()) {
                    this.phoneWhatsapp = commerce.whatsappPhone;
                }
            }
        }
    }

    /**
     * The token is captured before the lookup, so a phone that arrives after the row has been
     * rebound is ignored. Otherwise the call button is enabled only for a non-empty phone.
     */
    public void hasPhone(ViewHolder holder) {
        final Object bindToken = holder.bindToken;
        coreWrapper.getCenterPhone(phone -> {
            if (holder.bindToken == bindToken) {
                setBtnEnable(holder.callBtn, phone == null || phone.isEmpty() ? false : true);
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Stale answers are dropped in the same way as in hasPhone. Of the returned list only the
     * first number is used, and a null or empty list disables the button.
     */
    public void hasWhatsapp(ViewHolder holder) {
        final Object bindToken = holder.bindToken;
        coreWrapper.getCenterWhatsappPhones(whatsappPhones -> {
            if (holder.bindToken != bindToken) {
                return Unit.INSTANCE;
            }
            this.phoneWhatsapp = whatsappPhones == null || whatsappPhones.isEmpty() ? null : whatsappPhones.get(0);
            setBtnEnable(holder.whatsappBtn, phoneWhatsapp == null || phoneWhatsapp.isEmpty() ? false : true);
            return Unit.INSTANCE;
        });
    }

    /**
     * Each contact button is enabled only when its field is non-null and non-empty. The commerce
     * must be non-null.
     */
    public void enableCommerceButtons(CommerceViewHolder holder, Commerce commerce) {
        setBtnEnable(holder.callBtnCommerce, commerce.phone == null ||
                commerce.phone.isEmpty() ? false : true);
        setBtnEnable(holder.mailBtnCommerce, commerce.email == null || commerce.email.isEmpty() ? false : true);
        setBtnEnable(holder.webBtnCommerce, commerce.webUrl == null || commerce.webUrl.isEmpty() ? false : true);
        setBtnEnable(holder.whatsAppBtnCommerce, commerce.whatsappPhone == null || commerce.whatsappPhone.isEmpty() ? false : true);
        setBtnEnable(holder.bookTableBtnCommerce, commerce.bookTableUrl == null || commerce.bookTableUrl.isEmpty() ? false : true);
        // The map button reads coordinates from the adapter's commerce field, not the parameter,
        // and needs both latitude and longitude to be non-empty.
        setBtnEnable(holder.mapBtnCommerce, (this.commerce.latitude != null &&
                !TextUtils.isEmpty(this.commerce.latitude)) &&
                (this.commerce.longitude != null &&
                        !TextUtils.isEmpty(this.commerce.longitude)));
    }

}
