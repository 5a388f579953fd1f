package com.zenrezo.core.data.repositories

import com.zenrezo.core.data.rest.services.StaysService
import com.zenrezo.core.domain.exceptions.NotFoundException
import com.zenrezo.core.domain.repositories.StaysRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import retrofit2.Response
import javax.inject.Inject

/**
 * The stays at the commerces, sent to the server. A commerce that the server doesn't know (404)
 * answers a NotFoundException, any other refusal its HttpException.
 */
class StaysRepositoryImpl @Inject constructor(private val staysService: StaysService) : StaysRepository {

    override fun checkIn(commerceId: Long, people: Int): Flow<Unit> = flow {
        emit(accepted(staysService.checkIn(commerceId, people)))
    }

    override fun checkOut(commerceId: Long): Flow<Unit> = flow {
        emit(accepted(staysService.checkOut(commerceId)))
    }

    private fun accepted(response: Response<Unit>) = when {
        response.isSuccessful -> Unit
        response.code() == 404 -> throw NotFoundException(response.errorBody()?.string())
        else -> throw HttpException(response)
    }
}
