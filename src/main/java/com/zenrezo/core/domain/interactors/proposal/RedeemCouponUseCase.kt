/*
 * Redeems a coupon by unpacking RedeemCouponParameters into its coupon id and proposal id and
 * passing both to the proposal repository, returning its answer.
 */
package com.zenrezo.core.domain.interactors.proposal

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.parameters.RedeemCouponParameters
import com.zenrezo.core.domain.repositories.ProposalRepository
import javax.inject.Inject

class RedeemCouponUseCase @Inject constructor(
    private val repository: ProposalRepository
) : UseCase<RedeemCouponParameters, Any?> {
    override suspend fun invoke(param: RedeemCouponParameters): Any? {
        return repository.redeemCoupon(param.couponId, param.proposalId)
    }
}
