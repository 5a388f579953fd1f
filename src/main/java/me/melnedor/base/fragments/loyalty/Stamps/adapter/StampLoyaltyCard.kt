package me.melnedor.base.fragments.loyalty.Stamps.adapter

import java.io.Serializable

/**
 * One stamp card of a campaign as its pager page shows it: its state, the stamps it holds of the
 * stamps per card, whether a complete card can still be scanned for validation, and its slots.
 */
data class StampLoyaltyCard(
    val state: StampsPagerFragment.StampLoyaltyCardState,
    val stamps: Int,
    val stampsPerCard: Int,
    val showScanQr: Boolean,
    val stampCommerces: List<StampCommerce>
) : Serializable
