/*
 * Holds a client id and coordinates; dates, route type and interest are nullable.
 */
package com.zenrezo.core.domain.parameters.route

data class RouteParameters(
    val clientId: Long,
    val latitude: Double,
    val longitude: Double,
    val initialDate: String?,
    val finalDate: String?,
    val typeRoute: String?,
    val interestRoute: String?
)
