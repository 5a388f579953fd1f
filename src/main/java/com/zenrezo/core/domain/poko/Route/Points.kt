/*
 * Describes one stop of a route and copies it to and from an Android Parcel. Each nullable number
 * is written as a 0/1 presence flag, with the value following only when it is present. Strings and
 * the image list are written directly. The constructor reads every field back in exactly the order
 * writeToParcel wrote it.
 */
package com.zenrezo.core.domain.poko.Route

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Points(
    @JvmField val id: Long?,
    @JvmField val name: String?,
    @JvmField val coordinates: String?,
    @JvmField val direction: String?,
    @JvmField val position: Long?,
    @JvmField val description: String?,
    @JvmField val images: List<String>?,
    @JvmField val duration: Int?,
    @JvmField val imagen: String,
) : Parcelable{
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(id ==null) dest.writeInt(0) else{
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeString(name)
        dest.writeString(coordinates)
        dest.writeString(direction)
        if(position ==null) dest.writeInt(0) else{
            dest.writeInt(1)
            dest.writeLong(position)
        }
        dest.writeString(description)
        // writeStringList pairs with createStringArrayList in the constructor, so a null images
        // list comes back as null.
        dest.writeStringList(images)
        // duration is written and read as an int, unlike id and position, which use longs; mixing
        // these up would misalign every later field.
        if(duration ==null) dest.writeInt(0) else{
            dest.writeInt(1)
            dest.writeInt(duration)
        }
        dest.writeString(imagen)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Points> = object : Parcelable.Creator<Points> {
            override fun createFromParcel(parcel: Parcel): Points {
                return Points(parcel)
            }

            override fun newArray(size: Int): Array<Points?> {
                return arrayOfNulls(size)
            }
        }
    }
}
