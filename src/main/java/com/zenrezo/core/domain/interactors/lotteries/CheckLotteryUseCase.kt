/*
 * Checks a campaign's lottery code through the repository and adds a retry for transient failures
 * to the returned flow.
 */
package com.zenrezo.core.domain.interactors.lotteries

import com.zenrezo.core.domain.exceptions.AppHandledException
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.interactors.parameters.LotteryCheckParameters
import com.zenrezo.core.domain.repositories.LotteriesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen
import retrofit2.HttpException
import javax.inject.Inject

class CheckLotteryUseCase @Inject constructor(
    val repository: LotteriesRepository
) : UseCase<LotteryCheckParameters, Flow<Any?>> {

    /**
     * retryWhen re-collects the upstream flow: AppHandledException and HTTP codes below 500 fail
     * at once; other errors retry while attempt, counted from zero, is under 3, so three 503s
     * followed by a success still emit the result.
     */
    override suspend operator fun invoke(params: LotteryCheckParameters) = repository
        .check(
            params.campaignId,
            params.code
        )
        .retryWhen { error, attempt ->
            !(error is AppHandledException || (error is HttpException && error.code() < 500)) &&
                    attempt < 3
        }
}
