/*
 * Carries an activity-voucher campaign between Android components as a Parcel and turns it into
 * the general Campaign model. writeToParcel and CREATOR.createFromParcel must handle the fields in
 * exactly the same order. Each nullable list is written as an int flag, 0 for null and 1 for
 * present, then its size, then its items. The items are written and read by the item types' own
 * parcel methods.
 */
package com.zenrezo.core.domain.poko.campaign

import android.os.Parcel
import android.os.Parcelable

data class ActivityVoucher(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val description: String?,
    @JvmField val imageURL: String?,
    @JvmField val legalURL: String?,
    @JvmField val legalText: String?,
    @JvmField val commerces: ArrayList<CommerceCampaign>?,
    @JvmField val giftVouchers: List<GiftVoucher>?
) : Parcelable {

    /**
     * Widens id to a Long campaignId, fixes the type to ACTIVITY_VOUCHER and sets
     * redimLimitPerCampaign to 0. The lists are passed on as they are.
     */
    fun toCampaign(): Campaign {
        return Campaign(
            campaignId = id.toLong(),
            name = name,
            description = description,
            campaignType = Campaign.CampaignType.ACTIVITY_VOUCHER,
            imgUrl = imageURL,
            legalUrl = legalURL,
            legalText = legalText,
            commerces = commerces,
            giftVouchers = giftVouchers,

            redimLimitPerCampaign = 0
        )
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(description)
        out.writeString(imageURL)
        out.writeString(legalURL)
        out.writeString(legalText)
        // A null list writes only the 0 flag. An empty list writes 1 and then size 0, so after the
        // round trip an empty list stays empty and does not become null.
        if (commerces == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(commerces.size)

            commerces.forEach {
                it.writeToParcel(out, flags)
            }
        }

        if (giftVouchers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(giftVouchers.size)

            giftVouchers.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ActivityVoucher> {
        override fun createFromParcel(parcel: Parcel): ActivityVoucher {
            return ActivityVoucher(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // Items are read in the order they were written, and each one consumes its own
                    // fields. The size read here must match the number of items written.
                    val size = parcel.readInt()
                    val list = ArrayList<CommerceCampaign>(size)
                    for (i in 0 until size) {
                        list.add(CommerceCampaign.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<GiftVoucher>(size)
                    for (i in 0 until size) {
                        list.add(GiftVoucher.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
            )
        }

        override fun newArray(size: Int): Array<ActivityVoucher?> {
            return arrayOfNulls(size)
        }
    }
}
