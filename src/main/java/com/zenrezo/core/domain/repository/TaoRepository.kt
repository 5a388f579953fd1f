package com.zenrezo.core.domain.repository

import kotlinx.coroutines.Deferred

// The Wi-Fi hotspot network of the centre
interface TaoRepository {
    fun connectToTaoNetwork(url: String): Deferred<Unit>
}
