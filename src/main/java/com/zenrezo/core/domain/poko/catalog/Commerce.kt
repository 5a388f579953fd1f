/*
 * Holds one commerce's contact, location, social-link and date data together with nested extra
 * attributes and categories, and flattens all of it into a Parcel field by field. createFromParcel
 * must read in exactly the order writeToParcel writes, because a Parcel holds no field names. Each
 * nested list is written inline by calling the element's own writeToParcel and read back through
 * that type's CREATOR, so the Category2 and ExtraAttribute layouts become part of this parcel. The
 * two Calendar dates go through Java serialization.
 */
package com.zenrezo.core.domain.poko.catalog

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

data class Commerce(
    @JvmField val id: Long,
    @JvmField val name: String?,
    @JvmField val description: String?,
    @JvmField val phone: String?,
    @JvmField val address: String?,
    @JvmField val webUrl: String?,
    @JvmField val latitude: String?,
    @JvmField val longitude: String?,
    @JvmField val email: String?,
    @JvmField val imageUrl: String?,
    @JvmField val zoneCode: String?,
    @JvmField val zoneDescription: String?,
    @JvmField val extraAttributes: List<ExtraAttribute>?,
    @JvmField val categories: List<Category2>?,
    @JvmField val proposalsCount: Long,
    @JvmField val whatsappPhone: String?,
    @JvmField val whatsappMessage: String?,
    @JvmField val twitterUrl: String?,
    @JvmField val instagramUrl: String?,
    @JvmField val youtubeUrl: String?,
    @JvmField val facebookUrl: String?,
    @JvmField val linkedinUrl: String?,
    @JvmField val tiktokUrl: String?,
    @JvmField val bookTableUrl: String?,
    @JvmField val startDate: Calendar?,
    @JvmField val endDate: Calendar?
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeString(description)
        out.writeString(phone)
        out.writeString(address)
        out.writeString(webUrl)
        out.writeString(latitude)
        out.writeString(longitude)
        out.writeString(email)
        out.writeString(imageUrl)
        out.writeString(zoneCode)
        out.writeString(zoneDescription)
        // Uses the same flag-count-elements layout as Category2's commerce list: 0 for null, or 1,
        // the size, then each element written inline.
        if (extraAttributes == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(extraAttributes.size)
            for(aux in extraAttributes) {
                aux.writeToParcel(out, flags)
            }
        }
        // Each Category2 writes its own field sequence here, so reordering Category2's fields
        // shifts every read that follows in this parcel.
        if (categories == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(categories.size)
            for(aux in categories) {
                aux.writeToParcel(out, flags)
            }
        }
        out.writeLong(proposalsCount)
        out.writeString(whatsappPhone)
        out.writeString(whatsappMessage)
        out.writeString(twitterUrl)
        out.writeString(instagramUrl)
        out.writeString(youtubeUrl)
        out.writeString(facebookUrl)
        out.writeString(linkedinUrl)
        out.writeString(tiktokUrl)
        out.writeString(bookTableUrl)
        // writeSerializable accepts null, and Calendar is Serializable, so either date may be
        // absent.
        out.writeSerializable(startDate)
        out.writeSerializable(endDate)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Commerce> {
        override fun createFromParcel(parcel: Parcel): Commerce {
            val id = parcel.readLong()
            val name = parcel.readString()
            val description = parcel.readString()
            val phone = parcel.readString()
            val address = parcel.readString()
            val webUrl = parcel.readString()
            val latitude = parcel.readString()
            val longitude = parcel.readString()
            val email = parcel.readString()
            val imageUrl = parcel.readString()
            val zoneCode = parcel.readString()
            val zoneDescription = parcel.readString()
            var extraAttributes: MutableList<ExtraAttribute>? = null
            // A zero flag leaves extraAttributes null rather than empty; an empty list written as
            // 1, 0 reads back as an empty list.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                extraAttributes = mutableListOf()
                for(i in 0 until size) {
                    // Each element consumes its own bytes through ExtraAttribute.CREATOR, so the
                    // next read lines up only if that creator reads exactly what
                    // ExtraAttribute.writeToParcel wrote.
                    extraAttributes.add(ExtraAttribute.CREATOR.createFromParcel(parcel))
                }
            }
            var categories: MutableList<Category2>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                categories = mutableListOf()
                for(i in 0 until size) {
                    // Category2.CREATOR reads the flag-prefixed commerce-id list for each
                    // category, consuming the parcel in the same order its writeToParcel used.
                    categories.add(Category2.CREATOR.createFromParcel(parcel))
                }
            }
            // Read only after both lists are fully consumed, matching the write order.
            val proposalsCount = parcel.readLong()
            val whatsappPhone = parcel.readString()
            val whatsappMessage = parcel.readString()
            val twitterUrl = parcel.readString()
            val instagramUrl = parcel.readString()
            val youtubeUrl = parcel.readString()
            val facebookUrl = parcel.readString()
            val linkedinUrl = parcel.readString()
            val tiktokUrl = parcel.readString()
            val bookTableUrl = parcel.readString()
            // readSerializable returns null when null was written, and the nullable cast accepts
            // that; a non-Calendar value here throws ClassCastException.
            val startDate = parcel.readSerializable() as Calendar?
            val endDate = parcel.readSerializable() as Calendar?

            return Commerce(
                id,
                name,
                description,
                phone,
                address,
                webUrl,
                latitude,
                longitude,
                email,
                imageUrl,
                zoneCode,
                zoneDescription,
                extraAttributes,
                categories,
                proposalsCount,
                whatsappPhone,
                whatsappMessage,
                twitterUrl,
                instagramUrl,
                youtubeUrl,
                facebookUrl,
                linkedinUrl,
                tiktokUrl,
                bookTableUrl,
                startDate,
                endDate
            )
        }

        /**
         * Supplies the typed, null-filled array that the Parcelable machinery fills with
         * commerces.
         */
        override fun newArray(size: Int): Array<Commerce?> = arrayOfNulls(size)
    }
}
