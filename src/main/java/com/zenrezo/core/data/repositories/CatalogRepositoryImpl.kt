/*
 * Exposes the catalog download as a cold Flow<Unit>, so nothing runs until a collector subscribes.
 * Collecting it hands this whole repository to emitCatalogDownload, which reaches the injected
 * DAOs, preferences, network source and proposal repository through the constructor fields.
 * Failures go through shouldRetryCatalogDownload.
 */
package com.zenrezo.core.data.repositories

import android.content.Context
import com.zenrezo.core.data.db.dao.CatalogDao
import com.zenrezo.core.data.db.dao.CategoryDao
import com.zenrezo.core.data.db.dao.CommerceDao
import com.zenrezo.core.data.db.dao.ProposalDao
import com.zenrezo.core.data.local.catalog.CatalogPreferences
import com.zenrezo.core.data.rest.datasources.catalog.CatalogNetworkDataSource
import com.zenrezo.core.domain.parameters.catalog.CatalogParameters
import com.zenrezo.core.domain.repositories.CatalogRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen

class CatalogRepositoryImpl @Inject internal constructor(
    @ApplicationContext
    val context: Context,
    val catalogDao: CatalogDao,
    val commercesDao: CommerceDao,
    val proposalsDao: ProposalDao,
    val categoriesDao: CategoryDao,
    internal val catalogNetworkDataSource: CatalogNetworkDataSource,
    val catalogLocalDataSource: CatalogPreferences,
    val proposalsRepository: ProposalRepositoryImpl
) : CatalogRepository {

    /**
     * Downloads the whole catalog in one request and stores it (emitCatalogDownload). A failure
     * that the retry predicate allows restarts the download from the top.
     */
    override fun downloadCatalog(parameters: CatalogParameters): Flow<Unit> =
        flow<Unit> {
            // Inside the flow builder, a plain this is the FlowCollector, so the qualified
            // this@CatalogRepositoryImpl is needed to pass the repository itself.
            emitCatalogDownload(this@CatalogRepositoryImpl, parameters)
        }.retryWhen { cause, attempt -> shouldRetryCatalogDownload(cause, attempt) }
}
