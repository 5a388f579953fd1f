/*
 * Parcels an extra attribute as four strings, its type going by enum name, and CREATOR rebuilds it
 * by reading them back in the same order.
 */
package com.zenrezo.core.domain.poko.catalog

import android.os.Parcel
import android.os.Parcelable

// An extra attribute of a commerce or a proposal: a labelled value of some type
data class ExtraAttribute(
    val code: String,
    val name: String,
    val value: String,
    val type: ExtraAttributeType
) : Parcelable {

    enum class ExtraAttributeType { STRING, URL, HTML, FORM, CAMPAIGN, GIFTCARDADMIN, GIFTCARD, ADDRESS, IMAGE }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(name)
        out.writeString(value)
        out.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<ExtraAttribute> {
        /**
         * Each readString() is asserted non-null because writeToParcel writes only non-null
         * values; a type name that is not a constant makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = ExtraAttribute(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            ExtraAttributeType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<ExtraAttribute>(size)
    }
}
