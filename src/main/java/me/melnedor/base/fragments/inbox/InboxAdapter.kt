/*
 * Renders one inbox proposal as a card. The init block inflates the inbox_cell layout into this
 * view and caches its children in nullable fields, and bind fills them from a Proposal. bind sets
 * the name, images, like state, badge, event dates, coupon counters, read state and commerce logo,
 * then calls checkVisibility to enable or grey out the call, WhatsApp and calendar buttons. Each
 * tap is forwarded as a numeric action code to notifyItemAction. The fields commerce, phoneNumber
 * and phoneWhatsapp hold per-bind state, which bind and the center-phone callbacks overwrite.
 */
package me.melnedor.base.fragments.inbox

import android.content.Context
import android.graphics.Bitmap
import android.text.Html
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenrezo.core.CoreWrapper
import com.zenrezo.core.domain.poko.catalog.Commerce
import com.zenrezo.core.domain.poko.catalog.Proposal
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import javax.inject.Inject
import me.melnedor.base.ActivaPlayer
import me.melnedor.base.R
import me.melnedor.base.common.Animations
import me.melnedor.base.common.DateUtils
import me.melnedor.base.common.ImageUtils
import me.melnedor.base.views.FeaturedImageView
import me.melnedor.base.views.extra_attribute.ExtraAttributeLayout

@AndroidEntryPoint
class InboxAdapter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    Hilt_InboxAdapter<Proposal?>(context, attrs, defStyleAttr) {
    
    /**
     * Only hasPhone and hasWhatsapp use this, for center proposals. Reading it before injection
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var coreWrapper: CoreWrapper
        
    /**
     * Set at the start of each bind. checkVisibility reads it with !! for non-center proposals, so
     * bind must assign it before calling checkVisibility.
     */
    private var commerce: Commerce? = null
    private var phoneNumber: String? = null
    private var cellContainer: ConstraintLayout? = null
    private var readIndicator: CardView? = null
    private var proposalName: TextView? = null
    private var proposalDescription: TextView? = null
    private var proposalImage: ImageView? = null
    private var likeBtn: ImageView? = null
    private var dislikeBtn: ImageView? = null
    private var phoneWhatsapp: String? = null
    private var featuredBadge: FeaturedImageView? = null
    private var eventDatesLayout: LinearLayout? = null
    private var eventDatesCoupon: TextView? = null
    private var eventDatesNoCoupon: TextView? = null
    private var commerceImage: ImageView? = null
    private var exhaustedLayout: FrameLayout? = null
    private var remainingCoupons: TextView? = null
    private var lastRefreshCoupon: TextView? = null
    private var remainingCouponsLinear: LinearLayout? = null
    private var lastRefreshCouponLinear: LinearLayout? = null
    private var useCouponBtn: Button? = null
    private var extraAttributeLayout: ExtraAttributeLayout? = null
    private var eventTicketImage: ImageView? = null
    private var eventTimeImage: ImageView? = null
    private var image: ImageView? = null
    private var zoom: ImageView? = null
    private var callBtn: ImageView? = null
    private var shareBtn: ImageView? = null
    private var whatsappBtn: ImageView? = null
    private var calendarBtn: ImageView? = null
    private var moreBtn: ImageView? = null
    private var viewMore: LinearLayout? = null
    private var mapBtnCommerce: ImageView? = null

    /**
     * Enables or greys out the contact buttons for the bound proposal. The calendar button follows
     * isEvent alone. A button counts as available only when its number is non-null and non-empty.
     */
    private fun checkVisibility(proposal: Proposal) {

        if (proposal.isEvent) {
            calendarBtn?.isEnabled = true
            ImageUtils.setDefaultColorFilter(calendarBtn, R.color.corporative_secondary)
        } else {
            calendarBtn?.isEnabled = false

            ImageUtils.setDefaultColorFilter(calendarBtn, R.color.button_secondary_disabled)
        }


        // Non-center proposals read the phones straight from commerce, which must not be null
        // here.
        if (!isCenterProposal(proposal)) {
            // A phone of "" is treated like null, so the button is disabled and greyed.
            // phoneNumber changes only when a usable number exists.
            if (commerce!!.phone != null && commerce!!.phone!!.isNotEmpty()) {
                phoneNumber = commerce!!.phone
                callBtn?.isEnabled = true
                ImageUtils.setDefaultColorFilter(callBtn, R.color.corporative_secondary)
            } else {
                callBtn?.isEnabled = false
                ImageUtils.setDefaultColorFilter(callBtn, R.color.button_secondary_disabled)
            }
            if (commerce!!.whatsappPhone != null && commerce!!.whatsappPhone!!.isNotEmpty()) {
                phoneWhatsapp = commerce!!.whatsappPhone
                whatsappBtn?.isEnabled = true
                ImageUtils.setDefaultColorFilter(whatsappBtn, R.color.corporative_secondary)
            } else {
                whatsappBtn?.isEnabled = false
                ImageUtils.setDefaultColorFilter(whatsappBtn, R.color.button_secondary_disabled)
            }
        } else {
            // Center proposals take their contact data from the center itself
            hasPhone()
            hasWhatsapp()

        }
    }

    /**
     * Asks coreWrapper for the center phone and applies the result inside the callback. The call
     * button's state is set whenever getCenterPhone delivers, not when hasPhone returns.
     */
    private fun hasPhone() {
        coreWrapper.getCenterPhone { s: String? ->
            phoneNumber = s

            // A null or empty reply disables the button. Either way, phoneNumber now holds the
            // reply.
            if (phoneNumber != null && phoneNumber!!.isNotEmpty()) {
                callBtn?.isEnabled = true
                ImageUtils.setDefaultColorFilter(callBtn, R.color.corporative_secondary)
            } else {
                callBtn?.isEnabled = false

                ImageUtils.setDefaultColorFilter(callBtn, R.color.button_secondary_disabled)
            }
        }
    }

    /**
     * Same pattern as hasPhone, but the reply is a list. Only its first entry is kept, so a null
     * or empty list leaves phoneWhatsapp null and the button disabled.
     */
    private fun hasWhatsapp() {
        coreWrapper.getCenterWhatsappPhones { phone: List<String>? ->
            phoneWhatsapp = phone?.firstOrNull()

            if (phoneWhatsapp != null && phoneWhatsapp!!.isNotEmpty()) {
                whatsappBtn?.isEnabled = true
                ImageUtils.setDefaultColorFilter(whatsappBtn, R.color.corporative_secondary)
            } else {
                whatsappBtn?.isEnabled = false

                ImageUtils.setDefaultColorFilter(whatsappBtn, R.color.button_secondary_disabled)
            }
        }

    }

    companion object {
        /**
         * The call button's click, reported as action 2 like the listener set in bind.
         */
        @JvmStatic
        fun onCallButtonClick(adapter: InboxAdapter, view: View?) = adapter.notifyItemAction(2)
    }

    /**
     * A proposal is a center proposal only when its type is CENTER. That choice decides where
     * contact data comes from and whether the commerce logo is clickable.
     */
    private fun isCenterProposal(proposal: Proposal): Boolean {
        return proposal.proposalType == Proposal.ProposalType.CENTER
    }

    /**
     * init inflates inbox_cell directly, so this value is not what builds the view.
     */
    override val layoutId: Int
        get() = 0

    /**
     * Reports a vertical orientation to the base class.
     */
    override fun getOrientation(): Int {
        return LinearLayout.VERTICAL
    }

    /**
     * Fills every child view from the proposal and re-registers all click listeners. The listeners
     * capture this proposal, so rebinding replaces them. A null proposal throws at the first line.
     */
    override fun bind(proposal: Proposal?) {
        // Must run before checkVisibility at the end of bind, which reads commerce.
        commerce = proposal!!.commerce
        proposalName!!.text = proposal.proposalName
        proposalDescription!!.text = proposal.information

        // With no URL the logo is left as it was here. The same URL is used again at the end of
        // bind for the grey-scale or normal image.
        val proposalLogoUrl: String? = proposal.urlImage
        if (proposalLogoUrl != null) {
            ImageUtils.setImageFromUrl(proposalImage, proposalLogoUrl)
        }

        // Both icons are first set back to their default drawables. Then only the one matching the
        // stored status is tinted red, and NONE or null tints neither.
        val likeStatus: Proposal.LikeStatus? = proposal.likeStatus
        ImageUtils.setImageFromResource(likeBtn, R.drawable.ic_like_new)
        ImageUtils.setImageFromResource(dislikeBtn, R.drawable.ic_dislike_new)
        if (likeStatus == Proposal.LikeStatus.LIKE) {
            ImageUtils.setImageFromResource(likeBtn, R.drawable.ic_like_new)
            ImageUtils.setDefaultColorFilter(likeBtn, R.color.stroke_red)
        } else if (likeStatus == Proposal.LikeStatus.DISLIKE) {
            ImageUtils.setImageFromResource(dislikeBtn, R.drawable.ic_dislike_new)
            ImageUtils.setDefaultColorFilter(dislikeBtn, R.color.stroke_red)
        }

        val isFeatured = proposal.isFeatured
        val isEvent: Boolean = proposal.isEvent

        // The badge hides only when the proposal is neither featured nor an event. Otherwise the
        // image type picks the variant: 2 for featured events, 0 for featured only, 1 for events
        // only.
        featuredBadge?.visibility = if (isFeatured || isEvent) VISIBLE else GONE

        if (isFeatured && isEvent) {
            featuredBadge?.setImageType(2)
            featuredBadge?.setColor(R.color.imageview_featured)
        } else if (isFeatured) {
            featuredBadge?.setImageType(0)
            featuredBadge?.setColor(R.color.imageview_featured)
        } else if (isEvent) {
            featuredBadge?.setImageType(1)
            featuredBadge?.setColor(R.color.corporative)
        }


        // Only a non-null coupon text counts as having a coupon. It decides which of the two date
        // labels shows the event range.
        val couponGeneration = proposal.couponText
        val hasCoupon = couponGeneration != null

        val startTime = proposal.eventStartDate
        val endTime = proposal.eventEndDate

        // Dates appear only for events that have both a start and an end. A missing end hides the
        // whole block, even for events.
        if ((isEvent) && (startTime != null) && (endTime != null)) {
            val dateTime = DateUtils.getDateTimeEventFromMillis(
                startTime.timeInMillis,
                endTime.timeInMillis,
                ActivaPlayer.getSystemLocale()
            )

            // The coupon and no-coupon labels are mutually exclusive. Exactly one is made visible,
            // with the formatted range in the system locale.
            if (hasCoupon) {
                eventDatesCoupon?.text = dateTime
                eventDatesCoupon?.visibility = VISIBLE
                eventDatesNoCoupon?.visibility = GONE
            } else {
                eventDatesNoCoupon?.text = dateTime
                eventDatesCoupon?.visibility = GONE
                eventDatesNoCoupon?.visibility = VISIBLE
            }

            eventDatesLayout?.visibility = VISIBLE
            eventDatesLayout?.visibility = VISIBLE
        } else {
            // Both labels are cleared so a reused view does not keep the previous proposal's
            // dates.
            eventDatesCoupon?.text = null
            eventDatesNoCoupon?.text = null
            eventDatesLayout?.visibility = GONE
        }

        // remaining and totalUses stay 0 when the proposal has no usage limit, and a total of 0
        // later hides the counters. isExhausted controls the grey-scale image at the end.
        var remaining: Long = 0
        var totalUses: Long = 0
        var exchangeDate: Long = 0
        var isExhausted = false

        // multiExchange selects the branch. The true branch also counts per-user exchanges; the
        // false branch uses the single couponUsed date.
        val limitedCoupons = proposal.multiExchange
        val lastDateRefresh = proposal.lastUpdateTime
        val uses = proposal.couponUsages
        val limitUses = proposal.couponUsageLimit
        val couponExchangeDate: Calendar? = proposal.couponUsed
        var couponUsedDate = ""


        // For example, couponUsageLimit 5 with couponUsages 5 gives remaining 0, so the coupon is
        // exhausted. With 3 uses, remaining is 2.
        if (limitedCoupons) {
            // A missing per-user limit counts as 0 coupons.
            val totalCoupons = proposal.exchangeLimitByUser?.toLong() ?: 0

            // When a limit exists, couponUsages is read with !! and must not be null.
            if (limitUses != null) {
                totalUses = limitUses
                remaining = totalUses - uses!!
            }

            val couponsExchanged = proposal.exchangesByUserDates

            var couponsExchangedLimit = ""

            var couponsRemaining: Long = 0

            // For example, a per-user limit of 3 with 1 recorded exchange gives couponsRemaining
            // 2. A null list leaves couponsRemaining at 0.
            if (couponsExchanged != null) {
                couponsRemaining = totalCoupons - couponsExchanged.size.toLong()
            }

            // Without a couponUsed date this stays empty, so the redeemed text ends with just a
            // space.
            if (couponExchangeDate != null) {
                couponUsedDate = SimpleDateFormat("dd-MM-yyyy HH:mm").format(couponExchangeDate.time)
            }


            // The first two elements of the result fill the two placeholders of the last-refresh
            // string below.
            val timeAgo = DateUtils.getTimeAgo(context.resources, lastDateRefresh.timeInMillis)


            // Exhaustion counts only when a global limit exists. It sets enabled state, background
            // and text tints first, and the visibility branches below may override the button to
            // disabled.
            if (totalUses > 0 && remaining <= 0) {
                exhaustedLayout?.visibility = VISIBLE

                useCouponBtn?.isEnabled = false
                useCouponBtn?.background =
                    this.context.getDrawable(R.drawable.bg_attribute_extra_button_disable)
                remainingCoupons?.setTextColor(this.context.resources.getColor(R.color.font_proposal_coupons_text_disabled))
                lastRefreshCoupon?.setTextColor(this.context.resources.getColor(R.color.font_proposal_coupons_text_disabled))
                eventTicketImage?.setColorFilter(this.context.resources.getColor(R.color.font_proposal_coupons_text_disabled))
                eventTimeImage?.setColorFilter(this.context.resources.getColor(R.color.font_proposal_coupons_text_disabled))

                isExhausted = true
            } else {
                exhaustedLayout?.visibility = GONE

                useCouponBtn?.isEnabled = true
                useCouponBtn?.background =
                    this.context.getDrawable(R.drawable.bg_attribute_extra_button)
                remainingCoupons?.setTextColor(this.context.resources.getColor(R.color.font_proposal_coupons_text))
                lastRefreshCoupon?.setTextColor(this.context.resources.getColor(R.color.font_proposal_coupons_text))
                eventTicketImage?.setColorFilter(this.context.resources.getColor(R.color.font_proposal_coupons_text))
                eventTimeImage?.setColorFilter(this.context.resources.getColor(R.color.font_proposal_coupons_text))

                isExhausted = false
            }

            // Three cases follow. With no global and no per-user limit, all counters and the
            // button hide. If units are left globally (or there is no global limit) and the user
            // still has exchanges left, the count or redeemed text shows with the button.
            // Otherwise the redeemed text shows and the button is disabled.
            if (totalUses <= 0 && totalCoupons <= 0) {
                remainingCouponsLinear!!.visibility = GONE
                lastRefreshCouponLinear!!.visibility = GONE
                useCouponBtn!!.visibility = GONE
            } else if ((remaining > 0 || totalUses <= 0) && couponsRemaining > 0) {
                // couponsExchanged is non-null here, because couponsRemaining only becomes
                // positive when the list exists. If the user has already redeemed at least once,
                // the redeemed date shows instead of the count.
                if (couponsExchanged!!.size > 0) {
                    couponsExchangedLimit =
                        this.context.getString(R.string.store_ticket_redeemed) + " " + couponUsedDate
                    remainingCoupons!!.text = couponsExchangedLimit
                    lastRefreshCouponLinear!!.visibility = GONE
                    remainingCouponsLinear!!.visibility = VISIBLE
                } else {
                    // The count shown is the global remaining when a global limit exists,
                    // otherwise the per-user remainder. For example, totalUses 0, per-user limit 3
                    // and no exchanges shows 3.
                    remainingCoupons!!.text =
                        Html.fromHtml(
                            this.context.getString(
                                R.string.view_proposal_coupons_left,
                                if (totalUses > 0) remaining else couponsRemaining
                            )
                        )
                    lastRefreshCoupon!!.text = Html.fromHtml(
                        this.context.getString(
                            R.string.view_proposal_coupons_last_refresh,
                            timeAgo[0],
                            timeAgo[1]
                        )
                    )
                    remainingCouponsLinear!!.visibility = VISIBLE
                    lastRefreshCouponLinear!!.visibility = VISIBLE
                }
                useCouponBtn!!.visibility = VISIBLE
            } else {
                // Reached when the global stock is gone or the user used up their exchanges. For
                // example, per-user limit 3 with 3 exchanges gives couponsRemaining 0.
                couponsExchangedLimit =
                    this.context.getString(R.string.store_ticket_redeemed) + " " + couponUsedDate
                remainingCoupons!!.text = couponsExchangedLimit
                remainingCouponsLinear!!.visibility = VISIBLE
                lastRefreshCouponLinear!!.visibility = GONE

                // This overrides the enabled state set by the exhaustion block above, so the
                // button stays visible but inactive.
                useCouponBtn!!.isEnabled = false
                useCouponBtn!!.background =
                    this.context.getDrawable(R.drawable.bg_attribute_extra_button_disable)
            }


        } else {
            // Same global-limit arithmetic as the multi-exchange branch, including the !! on
            // couponUsages.
            if (limitUses != null) {
                totalUses = limitUses
                remaining = totalUses - uses!!
            }
            // 0 means the user has never exchanged this coupon. The checks below rely on that
            // value.
            if (couponExchangeDate != null) {
                exchangeDate = couponExchangeDate.timeInMillis
            }

            val timeAgo = DateUtils.getTimeAgo(context.resources, lastDateRefresh.timeInMillis)


            // Same exhaustion styling as the multi-exchange branch, driven only by the global
            // limit.
            if (totalUses > 0 && remaining <= 0) {
                exhaustedLayout?.visibility = VISIBLE

                useCouponBtn?.isEnabled = false
                useCouponBtn?.background =
                    this.context.getDrawable(R.drawable.bg_attribute_extra_button_disable)
                remainingCoupons?.setTextColor(this.context.resources.getColor(R.color.font_proposal_coupons_text_disabled))
                lastRefreshCoupon?.setTextColor(this.context.resources.getColor(R.color.font_proposal_coupons_text_disabled))
                eventTicketImage?.setColorFilter(this.context.resources.getColor(R.color.font_proposal_coupons_text_disabled))
                eventTimeImage?.setColorFilter(this.context.resources.getColor(R.color.font_proposal_coupons_text_disabled))

                isExhausted = true
            } else {
                exhaustedLayout?.visibility = GONE

                useCouponBtn?.isEnabled = true
                useCouponBtn?.background =
                    this.context.getDrawable(R.drawable.bg_attribute_extra_button)
                remainingCoupons?.setTextColor(this.context.resources.getColor(R.color.font_proposal_coupons_text))
                lastRefreshCoupon?.setTextColor(this.context.resources.getColor(R.color.font_proposal_coupons_text))
                eventTicketImage?.setColorFilter(this.context.resources.getColor(R.color.font_proposal_coupons_text))
                eventTimeImage?.setColorFilter(this.context.resources.getColor(R.color.font_proposal_coupons_text))

                isExhausted = false
            }

            // Without a global limit the counters and button hide. If the coupon was never
            // exchanged, the remaining count and last refresh show. After an exchange, only the
            // exchange date shows and the button is disabled.
            if (totalUses <= 0) {
                remainingCouponsLinear?.visibility = GONE
                lastRefreshCouponLinear?.visibility = GONE
                useCouponBtn?.visibility = GONE
            } else if (0L == exchangeDate) {
                remainingCoupons?.text =
                    Html.fromHtml(
                        this.context.getString(
                            R.string.view_proposal_coupons_left,
                            remaining
                        )
                    )
                lastRefreshCoupon?.text = Html.fromHtml(
                    this.context.getString(
                        R.string.view_proposal_coupons_last_refresh,
                        timeAgo[0],
                        timeAgo[1]
                    )
                )
                remainingCouponsLinear?.visibility = VISIBLE
                lastRefreshCouponLinear?.visibility = VISIBLE
                useCouponBtn?.visibility = VISIBLE
            } else {
                // The exchange time is formatted by the platform with abbreviated date and time
                // fields, then inserted into the exchange-date string.
                val dateExchangeString = this.context.getString(
                    R.string.view_proposal_coupon_exchange_date,
                    android.text.format.DateUtils.formatDateTime(
                        this.context,
                        exchangeDate,
                        android.text.format.DateUtils.FORMAT_ABBREV_ALL or android.text.format.DateUtils.FORMAT_SHOW_TIME or android.text.format.DateUtils.FORMAT_SHOW_DATE
                    )
                )
                remainingCoupons?.text = dateExchangeString
                remainingCouponsLinear?.visibility = VISIBLE
                lastRefreshCouponLinear?.visibility = GONE

                useCouponBtn?.isEnabled = false
                useCouponBtn?.background =
                    this.context.getDrawable(R.drawable.bg_attribute_extra_button_disable)
            }

        }

        // Exhausted coupons show the proposal image in grey scale
        if (isExhausted) {
            ImageUtils.getBitmapGreyScaleFromUrl(context, proposalLogoUrl) { result: Bitmap? ->
                ImageUtils.setImageFromBitmap(image, result)
            }
        } else {
            ImageUtils.setImageFromUrl(image, proposalLogoUrl, false)
        }

        // A commerce with no image URL falls to the else branch. Without a commerce, the same
        // placeholder logo is shown.
        if (commerce?.imageUrl != null) {
            ImageUtils.setImageFromUrlWithPlaceholder(
                commerceImage,
                commerce!!.imageUrl!!,
                R.drawable.logo_centro
            )
        } else {
            commerceImage?.setImageResource(R.drawable.logo_centro)
        }

        // Unread cells show the indicator and an alternate background. Read cells use INVISIBLE
        // rather than GONE, so the layout does not shift.
        if (!proposal.read) {
            readIndicator?.visibility = VISIBLE
            cellContainer?.setBackgroundColor(getResources().getColor(R.color.inbox_background2))
        } else {
            readIndicator?.visibility = INVISIBLE
            cellContainer?.setBackgroundColor(getResources().getColor(R.color.background))
        }

        // Action codes: 1 zoom, 2 call, 3 share, 11 map, 4 calendar, 5 WhatsApp. The receiver of
        // notifyItemAction distinguishes taps only by these numbers.
        zoom?.setOnClickListener { view: View? -> notifyItemAction(1) }

        callBtn?.setOnClickListener { view: View? -> notifyItemAction(2) }

        shareBtn?.setOnClickListener { view: View? -> notifyItemAction(3) }

        mapBtnCommerce?.setOnClickListener { view: View? -> notifyItemAction(11) }

        calendarBtn?.setOnClickListener { view: View? -> notifyItemAction(4) }

        whatsappBtn?.setOnClickListener { view: View? -> notifyItemAction(5) }

        // The like and dislike listeners read the captured proposal's status when the tap happens,
        // not the value it had at bind time.
        likeBtn?.setOnClickListener { view: View ->
            val likeStatus = proposal.likeStatus

            // Tapping an already-liked proposal does nothing. Otherwise like is tinted red,
            // dislike is cleared, and the button plays the beat animation.
            if (likeStatus != Proposal.LikeStatus.LIKE) {
                ImageUtils.setImageWithColor(
                    likeBtn,
                    R.drawable.ic_like_new,
                    R.color.stroke_red
                )
                ImageUtils.setImageWithColor(
                    dislikeBtn,
                    R.drawable.ic_dislike_new,
                    R.color.transparent
                )

                Animations.beatView(view)

                // The status is written to the proposal before action 6 is sent, so a repeated tap
                // finds LIKE and is ignored. Dislike mirrors this with action 7.
                proposal.likeStatus = Proposal.LikeStatus.LIKE
                notifyItemAction(6)
            }
        }

        dislikeBtn?.setOnClickListener { view: View ->
            val likeStatus = proposal.likeStatus
            if (likeStatus != Proposal.LikeStatus.DISLIKE) {
                ImageUtils.setImageWithColor(
                    likeBtn,
                    R.drawable.ic_like_new,
                    R.color.transparent
                )
                ImageUtils.setImageWithColor(
                    dislikeBtn,
                    R.drawable.ic_dislike_new,
                    R.color.stroke_red
                )

                Animations.beatView(view)

                proposal.likeStatus = Proposal.LikeStatus.DISLIKE
                notifyItemAction(7)
            }
        }


        // A null commerceId becomes -1, which the check below treats as having no commerce.
        val commerceId = proposal.commerceId ?: -1


        // The commerce logo becomes clickable, sending action 8, only for non-center proposals
        // with a commerce id. Otherwise the listener is removed, so a reused view loses its
        // previous action.
        if (proposal.proposalType != Proposal.ProposalType.CENTER && commerceId != -1L) {
            commerceImage?.setOnClickListener { view: View? -> notifyItemAction(8) }
            commerceImage?.isClickable = true
        } else {
            commerceImage?.setOnClickListener(null)
            commerceImage?.isClickable = false
        }

        // Runs after commerce is assigned and after the coupon section. For center proposals the
        // phone buttons may update later, through the coreWrapper callbacks.
        checkVisibility(proposal)

        viewMore?.setOnClickListener { view: View? -> notifyItemAction(9) }

        // Action 10. The button's enabled state and visibility were already set by the coupon
        // section, and this listener does not check them.
        useCouponBtn?.setOnClickListener { view: View? ->
            notifyItemAction(10)
        }
    }

    /**
     * This block comes after the property declarations, and Kotlin runs initializers in textual
     * order. If it were moved above them, the `= null` initializers would erase the lookups.
     */
    init {
        // The layout is attached to this view, so the findViewById calls below search it. They
        // must come after the inflate.
        inflate(getContext(), R.layout.inbox_cell, this)
        cellContainer = findViewById<View?>(R.id.cellContainer) as ConstraintLayout?
        readIndicator = findViewById<View?>(R.id.readIndicator) as CardView?
        proposalName = findViewById(R.id.name)
        proposalDescription = findViewById(R.id.detailed_description)
        proposalImage = findViewById(R.id.box_image)
        likeBtn = findViewById(R.id.proposal_like)
        dislikeBtn = findViewById(R.id.proposal_dislike)
        featuredBadge = findViewById(R.id.featured_badge)
        eventDatesLayout = findViewById(R.id.event_dates_layout)
        eventDatesCoupon = findViewById(R.id.event_dates_coupon)
        eventDatesNoCoupon = findViewById(R.id.event_dates_no_coupon)
        commerceImage = findViewById(R.id.commerce_image)
        exhaustedLayout = findViewById(R.id.exhausted_layout)
        remainingCoupons = findViewById(R.id.remaining_coupons)
        lastRefreshCoupon = findViewById(R.id.last_refresh_coupon)
        remainingCouponsLinear = findViewById(R.id.remaining_coupons_linear)
        lastRefreshCouponLinear = findViewById(R.id.last_refresh_coupon_linear)
        useCouponBtn = findViewById(R.id.use_coupon)
        extraAttributeLayout = findViewById(R.id.extra_attributes_layout)
        eventTicketImage = findViewById(R.id.ic_event_ticket_image)
        eventTimeImage = findViewById(R.id.ic_event_time_image)
        // This uses the same id as proposalImage. The grey-scale or URL image set near the end of
        // bind therefore replaces what the earlier logo load put there.
        image = findViewById(R.id.box_image)
        zoom = findViewById(R.id.zoom)
        callBtn = findViewById(R.id.promotionPhoneImage)
        shareBtn = findViewById(R.id.promotionShareImage)
        whatsappBtn = findViewById(R.id.promotionWhatsappImage)
        calendarBtn = findViewById(R.id.promotionsCalendarImage)
        moreBtn = findViewById(R.id.proposal_plus)
        viewMore = findViewById(R.id.view_more)
        mapBtnCommerce = findViewById(R.id.promotionMapImage)
    }
}
