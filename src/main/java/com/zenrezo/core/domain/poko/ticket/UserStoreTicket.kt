/*
 * Holds one store ticket as mutable fields and lets Android pass it between components as a
 * Parcelable. writeToParcel writes every field in one fixed order, and CREATOR reads them back in
 * that same order into a new instance, so the two lists must be kept in step. Nullable boxed
 * values go through writeValue and readValue; the two enums travel as their names. totalAmount and
 * activities are never null and start as 0.0 and an empty list.
 */
package com.zenrezo.core.domain.poko.ticket

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

/**
 * A store ticket of the user: the one being filled in to upload, or one the server has, with its
 * review state.
 */
class UserStoreTicket : Parcelable {
    @JvmField var id: Long? = null
    @JvmField var code: String? = null
    @JvmField var number: String? = null
    @JvmField var date: Calendar? = null
    @JvmField var amount: Double? = null
    /**
     * Non-null, unlike amount, so a new ticket starts at 0.0 and the reader can cast it to a plain
     * Double.
     */
    @JvmField var totalAmount: Double = 0.0
    @JvmField var commerceId: Long? = null
    @JvmField var commerceName: String? = null
    @JvmField var commerceImageUrl: String? = null
    @JvmField var campaignId: Long? = null
    @JvmField var image: String? = null
    @JvmField var link: String? = null
    @JvmField var state: State? = null
    @JvmField var rejectStatus: RejectStatus? = null
    @JvmField var rejectReason: String? = null
    /**
     * Starts empty rather than null; the reader casts it back without a null check.
     */
    @JvmField var activities: List<String> = emptyList()

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    // Each field in declaration order, read back in the same order by CREATOR
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(id)
        out.writeValue(code)
        out.writeValue(number)
        out.writeValue(date)
        out.writeValue(amount)
        out.writeValue(totalAmount)
        out.writeValue(commerceId)
        out.writeValue(commerceName)
        out.writeValue(commerceImageUrl)
        out.writeValue(campaignId)
        out.writeValue(image)
        out.writeValue(link)
        // Written as the constant's name, or null. For example, PENDING travels as "PENDING" and
        // comes back through State.valueOf; a null state writes null, readString gives null, and
        // the let is skipped.
        out.writeString(state?.name)
        out.writeString(rejectStatus?.name)
        out.writeValue(rejectReason)
        out.writeValue(activities)
    }

    /**
     * Named CREATOR so the companion becomes the static CREATOR field that Parcel looks up to
     * rebuild the class.
     */
    companion object CREATOR : Parcelable.Creator<UserStoreTicket> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): UserStoreTicket {
            // readValue uses this class loader to rebuild the boxed values, the Calendar and the
            // list.
            val loader = UserStoreTicket::class.java.classLoader
            return UserStoreTicket().apply {
                id = parcel.readValue(loader) as Long?
                code = parcel.readValue(loader) as String?
                number = parcel.readValue(loader) as String?
                date = parcel.readValue(loader) as Calendar?
                amount = parcel.readValue(loader) as Double?
                totalAmount = parcel.readValue(loader) as Double
                commerceId = parcel.readValue(loader) as Long?
                commerceName = parcel.readValue(loader) as String?
                commerceImageUrl = parcel.readValue(loader) as String?
                campaignId = parcel.readValue(loader) as Long?
                image = parcel.readValue(loader) as String?
                link = parcel.readValue(loader) as String?
                state = parcel.readString()?.let { State.valueOf(it) }
                // valueOf throws IllegalArgumentException for a name that is not one of
                // RejectStatus's constants.
                rejectStatus = parcel.readString()?.let { RejectStatus.valueOf(it) }
                rejectReason = parcel.readValue(loader) as String?
                activities = parcel.readValue(loader) as List<String>
            }
        }

        /**
         * Parcel uses this to size the array it fills when it reads typed arrays of tickets.
         */
        override fun newArray(size: Int): Array<UserStoreTicket?> = arrayOfNulls(size)
    }

    enum class State { PENDING, REDEEMABLE, REDEEMED, REJECTED }

    enum class RejectStatus { ILLEGIBLE, MODIFIED, OUT_OF_PERIOD, DUPLICATED, OTHER_CENTER, OTHER_REASON }
}
