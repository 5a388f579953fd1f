package me.melnedor.base.model

import com.zenrezo.core.domain.poko.catalog.Commerce
import java.io.Serializable

/**
 * A place on the coupon's map: where it is, the radius within which the coupon can be redeemed,
 * in metres, and the text of its marker.
 */
data class BuildingMarker(
    val latitude: Double,
    val longitude: Double,
    val radius: Float,
    val textMarker: String?,
) : Serializable {
    companion object {
        // One marker for each commerce with a known position, all with the same radius
        @JvmStatic
        fun fromCommerces(commerces: List<Commerce>, radius: Float): Array<BuildingMarker> =
            commerces.mapNotNull { commerce ->
                val latitude = commerce.latitude?.toDoubleOrNull()
                val longitude = commerce.longitude?.toDoubleOrNull()
                if (latitude == null || longitude == null) null
                else BuildingMarker(latitude, longitude, radius, commerce.name)
            }.toTypedArray()
    }
}
