package me.melnedor.base.fragments.loyalty.Stamps.adapter

import java.io.Serializable

/**
 * One slot of a stamp card: stamped or not, and the name of the commerce that gave the stamp
 * ("" when the stamp's commerce is not known or the slot is empty).
 */
data class StampCommerce(val commerceName: String, val stamped: Boolean) : Serializable
