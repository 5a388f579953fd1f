/*
 * Holds an optional list of Route objects and copies it through an Android Parcel. Writing emits a
 * 0/1 presence flag, then the count, then each Route; the Parcel constructor reads the same fields
 * in the same order, so both sides must change together.
 */
package com.zenrezo.core.domain.poko.Route

import android.os.Parcel
import android.os.Parcelable

data class Global(
    @JvmField val routes : ArrayList<Route>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<Route>(size).apply {
                repeat(size) { add(Route.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (routes == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(routes.size)
            routes.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Global> {
        override fun createFromParcel(parcel: Parcel): Global {
            return Global(parcel)
        }

        override fun newArray(size: Int): Array<Global?> {
            return arrayOfNulls(size)
        }
    }
}
