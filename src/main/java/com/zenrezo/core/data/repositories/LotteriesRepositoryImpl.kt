package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.data.rest.services.LotteriesService
import com.zenrezo.core.domain.poko.lotteries.Lottery
import com.zenrezo.core.domain.poko.lotteries.LotteryResult
import com.zenrezo.core.domain.repositories.LotteriesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * Implementación de [LotteriesRepository] que consulta el backend de sorteos y ganadores.
 *
 * @property lotteriesService Servicio REST de sorteos.
 * @property userLocalDataSource Origen local de datos del usuario.
 */
class LotteriesRepositoryImpl @Inject constructor(
    private val lotteriesService: LotteriesService,
    private val userLocalDataSource: UserLocalDataSource
): LotteriesRepository {

    /**
     * The use case hands the campaign first and the user's code second; the check takes the code
     * first.
     */
    override fun check(userId: String, winId: String): Flow<LotteryResult> = flow {
        check(lotteriesService, userLocalDataSource, winId, userId)
    }

    /**
     * The campaign first and the code second, as the use case hands them.
     */
    override fun getById(winId: String, userId: String): Flow<Lottery> = flow {
        getById(lotteriesService, winId, userId)
    }
}
