/*
 * Retrofit API that downloads a centre's whole catalog in one call.
 */
package com.zenrezo.core.data.rest.services

import com.zenrezo.core.data.rest.responses.catalog.CatalogResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

// The centre's catalog: its settings, categories, commerces and proposals
internal interface CatalogService {

    /**
     * A null proposalId leaves the proposal_id query out.
     */
    @GET("api/centers/{centerId}/catalog")
    suspend fun downloadCatalog(
        @Path("centerId") centerId: Int,
        @Query("os") os: String,
        @Query("order") order: String,
        @Query("app_version") appVersion: String,
        @Query("proposal_id") proposalId: Long?
    ): CatalogResponse
}
