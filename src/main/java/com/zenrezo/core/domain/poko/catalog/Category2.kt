/*
 * Holds one catalog category with its id, root and parent ids, display strings and a nullable list
 * of commerce ids, and makes it Parcelable. writeToParcel writes the fields in a fixed order and
 * CREATOR.createFromParcel reads them back in that same order, so any change to one must be
 * mirrored in the other. The commerce list is stored as a presence flag, a count, then each long,
 * so null and empty lists stay distinct after a round trip.
 */
package com.zenrezo.core.domain.poko.catalog

import android.os.Parcel
import android.os.Parcelable

data class Category2(
    @JvmField val id: Long,
    @JvmField val rootId: Long,
    @JvmField val parentId: Long,
    @JvmField val name: String,
    @JvmField val imageUrl: String?,
    @JvmField val commerces: List<Long>?,
    @JvmField val backgroundColor: String?,
    @JvmField val fontColor: String?
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(rootId)
        out.writeLong(parentId)
        out.writeString(name)
        out.writeString(imageUrl)
        // A flag of 0 marks a null list; otherwise 1, the size and each id follow. For example,
        // [5, 9] is written as 1, 2, 5, 9, and an empty list as 1, 0.
        if (commerces == null) out.writeInt(0) else {
            out.writeInt(1)
            out.writeInt(commerces.size)
            for(aux in commerces) {
                out.writeLong(aux)
            }
        }
        out.writeString(backgroundColor)
        out.writeString(fontColor)
    }

    override fun describeContents(): Int = 0

    /**
     * The printed label reads "Category" rather than the class name, so log searches should use
     * that prefix.
     */
    override fun toString(): String =
        "Category(id=$id, rootId=$rootId, parentId=$parentId, name=$name, imageUrl=$imageUrl, " +
            "commerces=$commerces, backgroundColor=$backgroundColor, fontColor=$fontColor)"

    companion object CREATOR : Parcelable.Creator<Category2> {
        override fun createFromParcel(parcel: Parcel): Category2 {
            val id = parcel.readLong()
            val rootId = parcel.readLong()
            val parentId = parcel.readLong()
            // readString may return null, and the name!! below then throws NullPointerException if
            // a null string sits at this position.
            val name = parcel.readString()
            val imageUrl = parcel.readString()
            var commerces: MutableList<Long>? = null
            // Any nonzero flag means a count and that many longs follow; zero leaves commerces
            // null.
            if (parcel.readInt() != 0) parcel.run {
                val size = readInt()
                commerces = mutableListOf()
                for(i in 0 until size) {
                    commerces?.add(readLong())
                }
            }
            // These reads must come after the list so that they line up with where writeToParcel
            // put the colors.
            val backgroundColor = parcel.readString()
            val fontColor = parcel.readString()
            return Category2(
                id,
                rootId,
                parentId,
                name!!,
                imageUrl,
                commerces,
                backgroundColor,
                fontColor
            )
        }

        override fun newArray(size: Int): Array<Category2?> = arrayOfNulls(size)
    }
}
