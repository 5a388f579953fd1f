package com.zenrezo.core.domain.parameters.route

// Who the route is for
enum class TypeRoute { COUPLE, FAMILY }
