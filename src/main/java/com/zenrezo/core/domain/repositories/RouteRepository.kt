package com.zenrezo.core.domain.repositories

import kotlinx.coroutines.flow.Flow

interface RouteRepository {
    fun getRoutes(): Flow<Any?>
}
