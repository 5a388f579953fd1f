/*
 * Carries a building's id, name, coordinates, radius, opposition flag and zones through Android
 * Parcels. writeToParcel writes the scalar fields in a fixed order, then the zone count, then each
 * zone using Zone2's own writer. BuildingCreator reads everything back in that same order, so any
 * change to one side must be mirrored in the other.
 */
package com.zenrezo.core.domain.poko.location

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class Building(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val radius: Double,
    @JvmField val opposition: Boolean,
    @JvmField val zones: ArrayList<Zone2>
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Building> = BuildingCreator()
    }

    class BuildingCreator : Parcelable.Creator<Building> {
        override fun createFromParcel(parcel: Parcel): Building {
            val id = parcel.readLong()
            // The !! throws if the parcel held a null name.
            val name = parcel.readString()!!
            val latitude = parcel.readDouble()
            val longitude = parcel.readDouble()
            val radius = parcel.readDouble()
            // The flag is stored as an int, and any nonzero value reads back as true.
            val opposition = parcel.readInt() != 0
            val count = parcel.readInt()
            val zones = arrayListOf<Zone2>()
            // The count written ahead of the zones says how many Zone2 records follow; for
            // example, a count of 2 consumes two id, code and sequence groups.
            for (i in 0 until count) zones.add(Zone2.CREATOR.createFromParcel(parcel))
            return Building(id, name, latitude, longitude, radius, opposition, zones)
        }

        override fun newArray(size: Int): Array<Building?> = arrayOfNulls(size)
    }
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeDouble(radius)
        dest.writeInt(if (opposition) 1 else 0)
        dest.writeInt(zones.size)
        for (zone in zones) zone.writeToParcel(dest, flags)
    }
}
