/*
 * Holds a catalog proposal with its validity dates, coupon limits and like and vote state, and
 * parcels it by hand. writeToParcel picks a typed writer per field (longs, strings, ints for
 * booleans, Serializable for required dates) and writeValue for nullable objects, and
 * createFromParcel reads each back in the same order with the matching reader.
 */
package com.zenrezo.core.domain.poko.catalog

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

/**
 * A proposal of the catalog: an offer, coupon, event or news of the centre or of a commerce.
 */
data class Proposal(
    @JvmField val proposalId: Long,
    @JvmField val proposalName: String,
    @JvmField val proposalType: ProposalType,
    @JvmField val validFrom: Calendar,
    @JvmField val validTo: Calendar,
    @JvmField val eventStartDate: Calendar?,
    @JvmField val eventEndDate: Calendar?,
    @JvmField val information: String,
    @JvmField val urlImage: String?,
    @JvmField val couponUsageLimit: Long?,
    @JvmField val couponUsages: Long?,
    @JvmField val couponText: String?,
    @JvmField val commerceId: Long?,
    @JvmField val commerce: Commerce?,
    @JvmField val categoryId: Long?,
    @JvmField val category: Category2?,
    @JvmField val campaignId: Long?,
    @JvmField val zoneCode: String?,
    @JvmField val isFeatured: Boolean,
    @JvmField val isEvent: Boolean,
    @JvmField val priority: Long?,
    @JvmField val hideHome: Boolean,
    @JvmField var likeStatus: LikeStatus,
    @JvmField val lastUpdateTime: Calendar,
    @JvmField val couponUsed: Calendar?,
    @JvmField val userTypes: List<String>?,
    @JvmField val extraAttributes: List<ExtraAttribute>?,
    @JvmField val couponBuildings: List<Long>?,
    @JvmField val position: Int,
    @JvmField val showInInbox: Boolean,
    @JvmField val read: Boolean,
    @JvmField val multiExchange: Boolean,
    @JvmField val exchangeLimitByUser: Int?,
    @JvmField val exchangesByUserDates: List<String>?,
    @JvmField val isVoteEnabled: Boolean,
    @JvmField val showPoll: Boolean,
    @JvmField val voted: Boolean,
    @JvmField val votes: Int?,
    @JvmField val visitList: Boolean,
    @JvmField val couponCommerceIds: List<Long>?,
    @JvmField val exchangeReminder: Boolean,
) : Parcelable {
    // likeStatus is written by constant name and read with valueOf, so a name that is not a
    // constant here makes createFromParcel throw.
    enum class LikeStatus { NONE, LIKE, DISLIKE }

    enum class ProposalType { CENTER, COMMERCE }

    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order and read back in the same order by CREATOR.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The id is written with writeLong, without a type tag, so both sides must use the same
        // kind of reader and writer for each field.
        out.writeLong(proposalId)
        out.writeString(proposalName)
        out.writeString(proposalType.name)
        // Required dates go through writeSerializable and come back through readSerializable with
        // a non-null cast; the nullable event dates use writeValue so that a null survives the
        // trip.
        out.writeSerializable(validFrom)
        out.writeSerializable(validTo)
        out.writeValue(eventStartDate)
        out.writeValue(eventEndDate)
        out.writeString(information)
        // writeString accepts null and readString returns it, so nullable strings such as urlImage
        // need no tag, while required strings are read with !!.
        out.writeString(urlImage)
        out.writeValue(couponUsageLimit)
        out.writeValue(couponUsages)
        out.writeString(couponText)
        out.writeValue(commerceId)
        // commerce and category are written with writeValue, which tags them by runtime type;
        // read() rebuilds them with Proposal's class loader.
        out.writeValue(commerce)
        out.writeValue(categoryId)
        out.writeValue(category)
        out.writeValue(campaignId)
        out.writeString(zoneCode)
        // Booleans travel as ints, 1 for true and 0 for false, read back as readInt() != 0.
        out.writeInt(if (isFeatured) 1 else 0)
        out.writeInt(if (isEvent) 1 else 0)
        out.writeValue(priority)
        out.writeInt(if (hideHome) 1 else 0)
        out.writeString(likeStatus.name)
        out.writeSerializable(lastUpdateTime)
        out.writeValue(couponUsed)
        out.writeValue(userTypes)
        out.writeValue(extraAttributes)
        out.writeValue(couponBuildings)
        // position is a plain Int written without a tag and matched by readInt on the reading
        // side.
        out.writeInt(position)
        out.writeInt(if (showInInbox) 1 else 0)
        out.writeInt(if (read) 1 else 0)
        out.writeInt(if (multiExchange) 1 else 0)
        out.writeValue(exchangeLimitByUser)
        out.writeValue(exchangesByUserDates)
        out.writeInt(if (isVoteEnabled) 1 else 0)
        out.writeInt(if (showPoll) 1 else 0)
        out.writeInt(if (voted) 1 else 0)
        out.writeValue(votes)
        out.writeInt(if (visitList) 1 else 0)
        out.writeValue(couponCommerceIds)
        out.writeInt(if (exchangeReminder) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Proposal> {
        /**
         * The target type comes from the constructor parameter at that position, so a shifted
         * order throws a ClassCastException where the value does not fit, or passes silently where
         * it does.
         */
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        private fun <T> Parcel.read(): T = readValue(Proposal::class.java.classLoader) as T

        /**
         * DEPRECATION is suppressed because readSerializable() without a class argument is
         * deprecated on newer Android API levels.
         */
        @Suppress("DEPRECATION")
        override fun createFromParcel(parcel: Parcel): Proposal = with(parcel) {
            // Each argument follows the writer's order; for example, the 19th and 20th values are
            // isFeatured and isEvent as ints, then priority as a tagged value, then hideHome.
            Proposal(
                readLong(),
                readString()!!,
                ProposalType.valueOf(readString()!!),
                readSerializable() as Calendar,
                readSerializable() as Calendar,
                read(),
                read(),
                readString()!!,
                readString(),
                read(),
                read(),
                readString(),
                read(),
                read(),
                read(),
                read(),
                read(),
                readString(),
                readInt() != 0,
                readInt() != 0,
                read(),
                readInt() != 0,
                LikeStatus.valueOf(readString()!!),
                readSerializable() as Calendar,
                read(),
                read(),
                read(),
                read(),
                readInt(),
                readInt() != 0,
                readInt() != 0,
                readInt() != 0,
                read(),
                read(),
                readInt() != 0,
                readInt() != 0,
                readInt() != 0,
                read(),
                readInt() != 0,
                read(),
                readInt() != 0
            )
        }

        /**
         * Returns a null-filled array of the requested size for Parcelable.Creator.
         */
        override fun newArray(size: Int): Array<Proposal?> = arrayOfNulls(size)
    }
}
