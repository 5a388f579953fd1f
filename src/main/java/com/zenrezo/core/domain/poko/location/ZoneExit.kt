package com.zenrezo.core.domain.poko.location

// Where the location request found the user: the zone's code (null when none) and its floor
data class ZoneExit(@JvmField val zoneCode: String?, @JvmField val floor: Int)
