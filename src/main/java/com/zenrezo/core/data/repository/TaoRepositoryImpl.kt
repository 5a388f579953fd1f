package com.zenrezo.core.data.repository

import com.zenrezo.core.data.datasource.tao.TaoRestDataSource
import com.zenrezo.core.data.utils.InternetConnectionChecker
import com.zenrezo.core.domain.repository.TaoRepository
import java.io.IOException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.await

/**
 * Connects the device to the centre's Wi-Fi hotspot: it needs a network to reach the hotspot
 * service, which then lets the device through the hotspot's login page (url).
 */
class TaoRepositoryImpl : TaoRepository {
    lateinit var dataSource: TaoRestDataSource
    lateinit var internetConnectionChecker: InternetConnectionChecker

    override fun connectToTaoNetwork(url: String): Deferred<Unit> = GlobalScope.async(Dispatchers.IO) {
        if (!internetConnectionChecker.isConnected()) throw IOException("No network to reach the hotspot service")
        dataSource.connect(url).await()
    }
}
