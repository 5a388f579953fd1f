/*
 * Holds a centre campaign with its loyalty-card counters and balances, derives its completed and
 * expired states, and makes it Parcelable by hand. writeToParcel writes every field with
 * writeValue except the type, which goes by enum name, and CREATOR reads the values back by
 * position with matching casts. Nothing labels the values, so adding, removing or reordering a
 * field must change both methods at the same position.
 */
package com.zenrezo.core.domain.poko.campaign

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

/**
 * A campaign of the centre: a promotion, a loyalty card, an event, a gift card's activity...
 */
data class Campaign(
    @JvmField val campaignId: Long,
    @JvmField val name: String,
    @JvmField val description: String? = null,
    @JvmField val campaignType: CampaignType = CampaignType.OTHERS,
    @JvmField val code: String? = null,
    @JvmField val imgUrl: String? = null,
    @JvmField val ticketsCount: Int? = 0,
    @JvmField val spentBalance: Float = 0f,
    @JvmField val pendingBalance: Float = 0f,
    @JvmField val startDate: Calendar? = null,
    @JvmField val endDate: Calendar? = null,
    @JvmField val isLoyaltyCard: Boolean = false,
    @JvmField val stamps: Int? = 0,
    @JvmField val ticketsNotRedeemedCount: Int? = 0,
    @JvmField val appointmentUrl: String? = null,
    @JvmField val legalUrl: String? = null,
    @JvmField val legalText: String? = null,
    @JvmField val loyaltyMessage: String? = null,
    @JvmField val commerces: List<CommerceCampaign>? = null,
    @JvmField val generateQrTickets: Boolean = false,
    @JvmField val balanceNotVisibleInApp: Boolean = false,
    @JvmField val giftVouchers: List<GiftVoucher>? = null,
    @JvmField val exhaustedPricesMessage: String = "",
    @JvmField val hasMaxLoyaltyCardsPerUser: Boolean = false,
    @JvmField val hasMaxLoyaltyCards: Boolean = false,
    @JvmField val loyaltyCardPerUser: Int = 1,
    @JvmField val validatedCards: Int = 0,
    @JvmField val completedCards: Int = 0,
    @JvmField val incompleteCards: Int = 0,
    @JvmField val givenPrizes: Int = 0,
    @JvmField val maxTotalLoyaltyCards: Int? = null,
    @JvmField val locationRequired: Boolean = false,
    @JvmField val redimLimitPerCampaign: Int = 0,
    @JvmField val ticketsDisabled: Boolean = false
) : Parcelable {
    // A stamp card campaign whose prizes are all given: it limits its cards (prizes) in total and
    // gave as many as the limit
    val isCompleted: Boolean
        get() = hasMaxLoyaltyCards && maxTotalLoyaltyCards != null && givenPrizes >= maxTotalLoyaltyCards

    // The campaign's end date has passed
    val isExpired: Boolean
        get() = endDate?.before(Calendar.getInstance()) == true

    // Returns 0: no field is reported as holding a file descriptor.
    override fun describeContents() = 0

    // Each field in the constructor's order, read back in the same order by CREATOR
    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeValue prefixes each value with a type tag, so a boxed Long comes back from
        // readValue as a Long, and a null comes back as null.
        out.writeValue(campaignId)
        out.writeValue(name)
        out.writeValue(description)
        // The type goes by its constant name, and createFromParcel asserts it non-null and looks
        // it up with valueOf, so the written name must match a constant of CampaignType.
        out.writeString(campaignType.name)
        out.writeValue(code)
        out.writeValue(imgUrl)
        // Nullable counts such as this one may be written as null and are read back with a
        // nullable cast, as Int?.
        out.writeValue(ticketsCount)
        // Floats are boxed by writeValue and read back with as Float, which matches only because
        // the value was tagged as a Float.
        out.writeValue(spentBalance)
        out.writeValue(pendingBalance)
        // Calendar is Serializable, so writeValue stores these dates in serialized form and
        // readValue rebuilds them as new Calendar objects.
        out.writeValue(startDate)
        out.writeValue(endDate)
        out.writeValue(isLoyaltyCard)
        out.writeValue(stamps)
        out.writeValue(ticketsNotRedeemedCount)
        out.writeValue(appointmentUrl)
        out.writeValue(legalUrl)
        out.writeValue(legalText)
        out.writeValue(loyaltyMessage)
        // Lists are written with writeValue and cast back to their element types without a check,
        // because generics are erased at run time.
        out.writeValue(commerces)
        out.writeValue(generateQrTickets)
        out.writeValue(balanceNotVisibleInApp)
        out.writeValue(giftVouchers)
        out.writeValue(exhaustedPricesMessage)
        out.writeValue(hasMaxLoyaltyCardsPerUser)
        out.writeValue(hasMaxLoyaltyCards)
        out.writeValue(loyaltyCardPerUser)
        out.writeValue(validatedCards)
        out.writeValue(completedCards)
        out.writeValue(incompleteCards)
        out.writeValue(givenPrizes)
        out.writeValue(maxTotalLoyaltyCards)
        out.writeValue(locationRequired)
        out.writeValue(redimLimitPerCampaign)
        out.writeValue(ticketsDisabled)
    }

    // Named CREATOR so the platform finds it as the static CREATOR field that Parcelable requires.
    companion object CREATOR : Parcelable.Creator<Campaign> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): Campaign {
            // Campaign's own class loader lets readValue find the classes of the Parcelable or
            // Serializable values nested inside the parcel.
            val loader = Campaign::class.java.classLoader
            // Arguments are positional: each read consumes the next value, so a shifted order
            // makes a later cast throw or puts a value into the wrong field of the same type.
            return Campaign(
            parcel.readValue(loader) as Long,
            parcel.readValue(loader) as String,
            parcel.readValue(loader) as String?,
            CampaignType.valueOf(parcel.readString()!!),
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Float,
            parcel.readValue(loader) as Float,
            parcel.readValue(loader) as Calendar?,
            parcel.readValue(loader) as Calendar?,
            parcel.readValue(loader) as Boolean,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as String?,
            parcel.readValue(loader) as List<CommerceCampaign>?,
            parcel.readValue(loader) as Boolean,
            parcel.readValue(loader) as Boolean,
            parcel.readValue(loader) as List<GiftVoucher>?,
            parcel.readValue(loader) as String,
            parcel.readValue(loader) as Boolean,
            parcel.readValue(loader) as Boolean,
            parcel.readValue(loader) as Int,
            parcel.readValue(loader) as Int,
            parcel.readValue(loader) as Int,
            parcel.readValue(loader) as Int,
            parcel.readValue(loader) as Int,
            parcel.readValue(loader) as Int?,
            parcel.readValue(loader) as Boolean,
            parcel.readValue(loader) as Int,
            parcel.readValue(loader) as Boolean,
            )
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator asks for typed
         * arrays.
         */
        override fun newArray(size: Int): Array<Campaign?> = arrayOfNulls(size)
    }

    // The activity voucher this campaign stands for: the inverse of ActivityVoucher.toCampaign
    fun toActivityVoucher() = ActivityVoucher(
        campaignId.toInt(), name, description, imgUrl, legalUrl, legalText, commerces?.let { ArrayList(it) }, giftVouchers
    )

    // A campaign built without a stated type gets OTHERS; because the type is parcelled by name,
    // every constant that is written must exist when it is read.
    enum class CampaignType {
        PROMOTION, RRPP, EVENT, LOYALTY, SERVICE_VIP, COMMUNICATION, DIGITAL, SERVICE, ACTIVITY_VOUCHER, OTHERS
    }
}
