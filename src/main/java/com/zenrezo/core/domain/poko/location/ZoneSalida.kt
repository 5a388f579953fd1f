package com.zenrezo.core.domain.poko.location

data class ZoneSalida (
    val zoneCode: String,
    val floor: Int
)
