/*
 * Holds a campaign id and a code as one immutable value.
 */
package com.zenrezo.core.domain.interactors.parameters

data class LotteryCheckParameters(val campaignId: String, val code: String)
