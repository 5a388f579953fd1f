/*
 * Plain holder pairing a zone code with a floor number.
 */
package com.zenrezo.core.domain.poko.location

data class ZoneSalida (
    @JvmField val zoneCode: String,
    @JvmField val floor: Int
)
