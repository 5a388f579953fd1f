/*
 * Parcelable user type with an id, name, code, visibility flag and optional image URL.
 * UserTypeCreator and writeToParcel must keep the same field order.
 */
package com.zenrezo.core.domain.poko.user

import android.os.Parcel
import android.os.Parcelable

data class UserType (
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val code: String,
    @JvmField val visibility: Boolean,
    @JvmField val imageUrl: String?
    ): Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<UserType> = UserTypeCreator()
    }

    class UserTypeCreator : Parcelable.Creator<UserType> {
        override fun createFromParcel(parcel: Parcel): UserType {
            // Arguments are evaluated left to right, so the reads follow the write order. The !!
            // makes a null name or code throw, while imageUrl may come back null.
            return UserType(parcel.readLong(), parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readString())
        }

        override fun newArray(size: Int): Array<UserType?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(code)
        // Visibility is written as 1 or 0, and any nonzero value is read back as true.
        dest.writeInt(if (visibility) 1 else 0)
        dest.writeString(imageUrl)
    }
}
