/*
 * Groups the sections of one day and copies them through a Parcel. day is written as a presence
 * flag plus a long. sections is written as a presence flag, the count, then each Section's own
 * parcel output, read back through Section.CREATOR, so this layout depends on Section's.
 */
package com.zenrezo.core.domain.poko.Route

import android.os.Parcel
import android.os.Parcelable

data class Route(
    @JvmField val day: Long?,
    @JvmField val sections: ArrayList<Section>?
) : Parcelable{
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<Section>(size).apply {
                repeat(size) { add(Section.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(day ==null) dest.writeInt(0) else{
            dest.writeInt(1)
            dest.writeLong(day)
        }
        if(sections ==null) dest.writeInt(0) else{
            dest.writeInt(1)
            dest.writeInt(sections.size)
            sections.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Route> {
        override fun createFromParcel(parcel: Parcel): Route {
            return Route(parcel)
        }

        override fun newArray(size: Int): Array<Route?> {
            return arrayOfNulls(size)
        }
    }

}
