package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.local.UserLocalDataSource
import com.zenrezo.core.data.rest.services.LotteriesService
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
     * The service takes winId before userId, the reverse of this method's parameters. A null
     * response is emitted as null.
     */
    override fun check(userId: String, winId: String): Flow<Lottery?> = flow {
        emit(
            lotteriesService.check(
                winId,
                userId
            )?.toDomain()
        )
    }

    /**
     * Arguments go in the same order as in check, and null responses pass through.
     */
    override fun getById(winId: String, userId: String): Flow<LotteryWinner?> = flow {
        emit(
            lotteriesService.getById(
                winId,
                userId
            )?.toDomain()
        )
    }
}
