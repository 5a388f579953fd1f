/*
 * Pairs a campaign id with a code string, compared by value.
 */
package com.zenrezo.core.domain.interactors.parameters

data class LotteryGetParameters(val campaignId: String, val code: String)
