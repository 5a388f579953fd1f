/*
 * Parcelable zone with an id, a sequence and a code. The creator and writeToParcel share a layout
 * whose order differs from the constructor's parameter order.
 */
package com.zenrezo.core.domain.poko.location

import android.os.Parcel
import android.os.Parcelable

class Zone2 (
    @JvmField val id: Long,
    @JvmField val sequence: Long,
    @JvmField val code: String,
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Zone2> = ZoneCreator()
    }

    class ZoneCreator : Parcelable.Creator<Zone2> {
        override fun createFromParcel(parcel: Parcel): Zone2 {
            // Parcel order is id, code, sequence
            val id = parcel.readLong()
            val code = parcel.readString()!!
            val sequence = parcel.readLong()
            // The constructor expects sequence before code, so the values read here are passed in
            // a different order.
            return Zone2(id, sequence, code)
        }

        override fun newArray(size: Int): Array<Zone2?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the reads in ZoneCreator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(code)
        dest.writeLong(sequence)
    }
}
