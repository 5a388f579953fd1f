/*
 * Connects to the Tao network with the given string, suspending until the repository's Rx result
 * finishes.
 */
package com.zenrezo.core.domain.interactors.tao

import com.zenrezo.core.domain.interactors.UseCase
import com.zenrezo.core.domain.repository.TaoRepository
import kotlinx.coroutines.rx2.await
import javax.inject.Inject

class ConnectToTaoNetworkUseCase @Inject constructor(
    private val repository: TaoRepository
) : UseCase<String, Unit> {

    override suspend fun invoke(params: String) {
        // await() rethrows the Rx error, so a failed connection throws to the caller.
        repository.connectToTaoNetwork(params).await()
    }
}
