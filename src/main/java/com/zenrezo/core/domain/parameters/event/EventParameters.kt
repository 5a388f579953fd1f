/*
 * Groups event and center ids with names and description; equality is by reference.
 */
package com.zenrezo.core.domain.parameters.event

class EventParameters(
    val eventId: Long,
    val centerId: Long,
    val name: String,
    val description: String,
    val centerName: String
)
