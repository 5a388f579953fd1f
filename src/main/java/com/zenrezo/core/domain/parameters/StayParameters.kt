package com.zenrezo.core.domain.parameters

// The commerce of a stay and its number of people
data class StayParameters(val commerceId: Long, val people: Int)
