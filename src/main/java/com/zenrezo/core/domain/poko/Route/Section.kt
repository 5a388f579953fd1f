/*
 * Describes a named, timed block of points within a day and copies it through a Parcel. The name
 * goes first as a plain string, the hour follows behind a 0/1 flag, and the points list comes
 * behind a flag and a count. Each point is delegated to Points' own parcel code.
 */
package com.zenrezo.core.domain.poko.Route

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Section(
    @JvmField val name: String?,
    @JvmField val hour: Long?,
    @JvmField val point: List<Points>?
) : Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        // null flag, then the size, then the items
        if (parcel.readInt() == 0) null else {
            // The list rebuilt here is an ArrayList, even though the field is typed as List.
            val size = parcel.readInt()
            ArrayList<Points>(size).apply {
                repeat(size) { add(Points.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        if(hour ==null) dest.writeInt(0) else{
            dest.writeInt(1)
            dest.writeLong(hour)
        }
        // An empty list writes 1 and then size 0, so it comes back as an empty list rather than
        // null.
        if(point ==null) dest.writeInt(0) else{
            dest.writeInt(1)
            dest.writeInt(point.size)
            point.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Section> = object : Parcelable.Creator<Section> {
            override fun createFromParcel(parcel: Parcel): Section {
                return Section(parcel)
            }

            override fun newArray(size: Int): Array<Section?> {
                return arrayOfNulls(size)
            }
        }
    }
}
