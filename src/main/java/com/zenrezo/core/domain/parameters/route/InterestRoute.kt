package com.zenrezo.core.domain.parameters.route

// What the route visits
enum class InterestRoute { EVENT, ACTIVITY, MONUMENT, MUSEUM, CINEMA, RESTAURANT, AFTERWORK }
