package com.zenrezo.core.data.datasource.tao

import com.zenrezo.core.data.rest.tao.TaoIntegrationRestClient
import io.reactivex.Completable

// Asks the hotspot service to let this device on, signed with the app's key (token)
class TaoRestDataSource {
    lateinit var client: TaoIntegrationRestClient
    lateinit var token: String

    // The service is at the client's base URL (a setting), not at the host that its Retrofit names
    fun connect(loginUrl: String): Completable =
        client.api.connect(client.baseUrl + "connect", loginUrl, client.clientSecret, token)
}
