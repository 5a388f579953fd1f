/*
 * Fetches a lottery by campaign id and code through the repository, adding a bounded retry to the
 * returned flow.
 */
package com.zenrezo.core.domain.interactors.lotteries

import com.zenrezo.core.domain.exceptions.AppHandledException
import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.interactors.parameters.LotteryGetParameters
import com.zenrezo.core.domain.repositories.LotteriesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.retryWhen
import retrofit2.HttpException
import javax.inject.Inject

class GetLotteryByIdUseCase @Inject constructor(
    val repository: LotteriesRepository
) : UseCase<LotteryGetParameters, Flow<Any?>> {

    /**
     * A 404 or an AppHandledException is rethrown at once; a 5xx or a non-HTTP error is retried up
     * to three times, four collections in all, before reaching the collector.
     */
    override suspend operator fun invoke(params: LotteryGetParameters) = repository
        .getById(
            params.campaignId,
            params.code
        )
        .retryWhen { error, attempt ->
            !(error is AppHandledException || (error is HttpException && error.code() < 500)) &&
                    attempt < 3
        }
}
