package com.zenrezo.core.data.rest.tao

/**
 * The hotspot service's client: where the service is (baseUrl, a setting of the resources), the
 * domain it lets the device reach (clientSecret) and its API.
 */
class TaoIntegrationRestClient {
    lateinit var baseUrl: String
    lateinit var clientSecret: String
    lateinit var api: TaoRestApi
}
