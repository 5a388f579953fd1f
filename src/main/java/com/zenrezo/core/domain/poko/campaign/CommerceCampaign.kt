/*
 * A commerce entry with an id, a name and a count, which defaults to 0. It can be sent through a
 * Parcel and also serialized with kotlinx.serialization. The parcel order is id, name, count, and
 * createFromParcel reads them back in that order.
 */
package com.zenrezo.core.domain.poko.campaign

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class CommerceCampaign(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val count: Int = 0
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(name)
        out.writeInt(count)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommerceCampaign> = object : Parcelable.Creator<CommerceCampaign> {
            override fun createFromParcel(parcel: Parcel): CommerceCampaign {
                // name is read with !!, so a null name in the parcel throws.
                return CommerceCampaign(
                    parcel.readLong(), parcel.readString()!!, parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<CommerceCampaign?> {
                return arrayOfNulls(size)
            }
        }
    }
}
