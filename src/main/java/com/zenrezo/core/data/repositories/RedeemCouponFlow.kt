/*
 * Redeems a coupon PIN for a proposal on the server, turns the response into a Coupon and emits it
 * once. When the response carries an exchange date, that date is also written to the local
 * proposal row before emitting. Network errors reach the collector, and nothing is emitted.
 */
package com.zenrezo.core.data.repositories

import com.zenrezo.core.domain.poko.proposal.Coupon
import kotlinx.coroutines.flow.flow

class RedeemCouponFlow(
    private val repo: ProposalRepositoryImpl,
    private val pin: Int,
    private val proposalId: Long
) {
    operator fun invoke() = flow {
        val networkDataSource = repo.proposalNetworkDataSource

        val proposalDao = repo.proposalDao

        // The PIN is sent together with the signed-in user's id.
        networkDataSource.api.redeemCoupon(
            pin,
            repo.userLocalDataSource.getMe()?.id,
            proposalId
        ).let {
            // Any other status text, such as "pending", becomes UNKNOWN.
            val status = when (it.status) {
                "already_exchanged" -> Coupon.CouponExchangeStatus.ALREADY_EXCHANGED
                "active" -> Coupon.CouponExchangeStatus.ACTIVE
                "expired" -> Coupon.CouponExchangeStatus.EXPIRED
                "invalid_pin" -> Coupon.CouponExchangeStatus.INVALID_PIN
                "scheduled" -> Coupon.CouponExchangeStatus.SCHEDULED
                "ok" -> Coupon.CouponExchangeStatus.OK
                "exhausted" -> Coupon.CouponExchangeStatus.EXHAUSTED
                else -> Coupon.CouponExchangeStatus.UNKNOWN
            }

            val coupon = Coupon(
                status = status,
                exchangeDate = it.exchangeDate,
                remainingUses = it.remaining,
                couponUsageLimit = it.couponUsageLimit,
                couponUsages = it.couponUsages
            )

            // Without an exchange date the local row is left as it is.
            it.exchangeDate?.let { date ->
                proposalDao.updateDate(
                    date = date,
                    id = proposalId
                )
            }

            emit(coupon)
        }
    }
}
