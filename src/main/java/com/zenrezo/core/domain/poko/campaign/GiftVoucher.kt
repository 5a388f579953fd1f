/*
 * A gift voucher with an optional id, an optional name and an optional list of Voucher items, sent
 * through a Parcel. The id and the list may be null, so each is prefixed with a 0/1 presence flag,
 * while the name goes through writeString. The list is written as its size followed by each
 * Voucher's own parcel fields, and createFromParcel reads them back in the same order.
 */
package com.zenrezo.core.domain.poko.campaign

import android.os.Parcel
import android.os.Parcelable

data class GiftVoucher(
    @JvmField val id: Int?,
    @JvmField val name: String?,
    @JvmField val vouchers: ArrayList<Voucher>?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {

        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }

        out.writeString(name)

        if (vouchers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(vouchers.size)
            vouchers.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<GiftVoucher> {
        override fun createFromParcel(parcel: Parcel): GiftVoucher {
            return GiftVoucher(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<Voucher>(size)
                    for (i in 0 until size) {
                        list.add(Voucher.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<GiftVoucher?> = arrayOfNulls(size)
    }
}
