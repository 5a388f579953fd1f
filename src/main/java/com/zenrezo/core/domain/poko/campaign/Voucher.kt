/*
 * A single voucher code with an optional id, amount and expiry, written to and read from a Parcel.
 * The nullable ints id and amount each use a 0/1 presence flag before the value. The strings go
 * through writeString, and validUntil goes through Java serialization. createFromParcel reads
 * everything in exactly the order it was written.
 */
package com.zenrezo.core.domain.poko.campaign

import android.os.Parcel
import android.os.Parcelable
import java.util.Calendar

data class Voucher(
    @JvmField val id: Int?,
    @JvmField val giftVoucherName: String?,
    @JvmField val code: String?,
    @JvmField val amount: Int?,
    @JvmField val validUntil: Calendar?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(giftVoucherName)
        out.writeString(code)

        if (amount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(amount)
        }
        // validUntil is written as a Serializable object, so a null date comes back as null. A
        // Calendar is restored by readSerializable and then cast.
        out.writeSerializable(validUntil)
    }

    companion object CREATOR : Parcelable.Creator<Voucher> {
        override fun createFromParcel(parcel: Parcel): Voucher {
            return Voucher(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readSerializable() as Calendar?
            )
        }

        override fun newArray(size: Int): Array<Voucher?> {
            return arrayOfNulls(size)
        }
    }
}
